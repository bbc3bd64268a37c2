/*
 * Hosts ShareNodeFragment in the shared action-bar frame layout, titled with the share dialog
 * string, and gives SignedInBaseActivity the bound action bar and toast frame. onCreate reads the
 * node id and tile name from the launching intent. Only on a first creation does it hand them to a
 * new fragment as arguments.
 */
package com.garnoto.tile.share;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class ShareNodeActivity extends SignedInBaseActivity {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.frame) public FrameLayout frameLayout;
    @BindView(R.id.frame_toast) public FrameLayout frameToastLayout;
    @BindView(R.id.smartActionBar) public DynamicActionBarView smartActionBar;

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.share_info_dialog_title);
    }

    @Override
    public FrameLayout getToastFrame() {
        return frameToastLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        // This also fills frameLayout, although the fragment is placed below by the R.id.frame
        // container id rather than through that field.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The intent extras use EXTRA_ keys while the fragment reads its arguments through
        // ShareNodeFragmentArgs (nodeId, nodeName). Renaming either side must keep this mapping intact.
        String nodeId = getIntent().getStringExtra("EXTRA_NODE_ID");
        String nodeName = getIntent().getStringExtra("EXTRA_TILE_NAME");

        // When state is being restored the fragment manager brings back the earlier fragment, so
        // returning here avoids adding a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction shareNodeFragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment shareNodeFragment = new ShareNodeFragment();
        Bundle args = new Bundle();
        args.putString("nodeId", nodeId);
        args.putString("nodeName", nodeName);
        shareNodeFragment.setArguments(args);
        // The tag lets the fragment be looked up again through the fragment manager, for example
        // after a restore.
        shareNodeFragmentTransaction.add(R.id.frame, shareNodeFragment, ShareNodeFragment.TAG);
        // The commit is scheduled, not run at once, so the fragment is not attached yet when
        // onCreate returns.
        shareNodeFragmentTransaction.commit();
    }
}
