package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.dialogs.ExitConfirmationWebDialog;
import com.garnoto.tile.replacetile.RetileExplanationFragment;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * The renewals screen: started for one node (or for none) with the screen that sent the user, and
 * shown in the action-bar frame layout. Its page is RetileExplanationFragment (NODE_ID, SOURCE), which
 * sets up the bar itself and calls back openRenewal.
 */
public class RenewalsActivity extends ActionBarBaseActivity {

    public static final String EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE";
    // The keys the details screen (PelteDorActivity.onReplaceTileRequested) puts.
    public static final String EXTRA_NODE_ID = "nodeId";
    public static final String EXTRA_SCREEN_SOURCE = "source";

    public FrameLayout frameLayout;
    public FrameLayout frameToast;
    public DynamicActionBarView smartActionBar;
    private ExitConfirmationWebDialog renewalDialog;

    public enum LaunchMode {
        DEFAULT
    }

    public static void launch(Context context, LaunchMode launchMode, String nodeId, String screenSource) {
        Intent intent = new Intent(context, RenewalsActivity.class);
        intent.putExtra(EXTRA_LAUNCH_MODE, launchMode.name());
        intent.putExtra(EXTRA_NODE_ID, nodeId);
        intent.putExtra(EXTRA_SCREEN_SOURCE, screenSource);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context, LaunchMode.DEFAULT, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        ButterKnife.bind(this);
        // After a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("NODE_ID", getIntent().getStringExtra(EXTRA_NODE_ID));
            args.putString("SOURCE", getIntent().getStringExtra(EXTRA_SCREEN_SOURCE));
            RetileExplanationFragment fragment = new RetileExplanationFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, fragment, RetileExplanationFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Opens the renewal page at url (RetileExplanationFragment.showRenewalMessage); closing it asks
     * first, as the fragment's renew-now page does.
     */
    public void openRenewal(String url) {
        renewalDialog = new ExitConfirmationWebDialog(this, url, getString(R.string.renew_now));
        renewalDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // As the fragment's renew-now dialog: its WebView is destroyed before dismissal.
        if (renewalDialog != null) {
            renewalDialog.getWebView().destroy();
            renewalDialog.dismiss();
            renewalDialog = null;
        }
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    protected boolean isSmartActionBarEnabled() {
        return false;
    }
}
