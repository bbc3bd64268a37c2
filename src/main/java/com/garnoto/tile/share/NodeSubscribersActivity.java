/*
 * Hosts NodeSubscribersFragment in the action-bar frame layout and gives SignedInBaseActivity the
 * bound action bar, toast frame and shared-with title. start() packs a node id and origin screen
 * into the launching intent. onCreate reads them back and, only on a first creation, copies them
 * into the new fragment's arguments.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class NodeSubscribersActivity extends SignedInBaseActivity {

    @BindView(R.id.frame_toast) public FrameLayout frameToastLayout;
    @BindView(R.id.smartActionBar) public DynamicActionBarView smartActionBar;

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.shared_with);
    }

    @Override
    public FrameLayout getToastFrame() {
        return frameToastLayout;
    }

    /**
     * The extra keys here must match the ones onCreate reads; a null id or screen is carried
     * through unchanged.
     */
    public static void start(Context context, String nodeId, String originScreen) {
        context.startActivity(new Intent(context, NodeSubscribersActivity.class)
                .putExtra("node_id", nodeId)
                .putExtra("origin_screen", originScreen));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        // Binding against the decor view fills the @BindView fields, so the getters above return
        // null until this line has run.
        ButterKnife.bind(this, getWindow().getDecorView());
        String nodeId = getIntent().getStringExtra("node_id");
        String originScreen = getIntent().getStringExtra("origin_screen");

        // On a restore the fragment manager re-adds the saved fragment itself, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new NodeSubscribersFragment();
        Bundle args = new Bundle();
        // The fragment's arguments as the details screen's navigation action passes them.
        args.putString("nodeId", nodeId);
        // The origin screen goes in under "detailScreen", not under its intent extra name.
        args.putString("detailScreen", originScreen);
        fragment.setArguments(args);
        fragmentTransaction.add(R.id.frame, fragment, NodeSubscribersFragment.TAG);
        // commit() only schedules the transaction, so the fragment is not yet attached when
        // onCreate returns.
        fragmentTransaction.commit();
    }
}
