/*
 * Shows a one-time slide, recording in persistence that it has been seen. The "got it" button and
 * the back key both open the main activity and then finish this one. Pacer marks under
 * "FMP_LAUNCH" time the launch from onCreate to onPostResume.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.logs.Pacer;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class FmpSlideActivity extends SignedInBaseActivity {

    @BindView(R.id.frame_toast) FrameLayout frameToast;

    UserAppDataDelegate userAppDataDelegate;
    TileAppDelegate tileAppDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate, so the timing mark comes before any setup in the base
        // activity.
        Pacer.log("FMP_LAUNCH","FmpOnCreate");

        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        setContentView(2131492897);
        ButterKnife.bind(this);

        // Runs after inject, which supplies persistenceDelegate. The flag is set on every create,
        // including recreation.
        persistenceDelegate.setFmpSlideShown(true);
    }

    @Override
    protected boolean shouldShowNavigation(){
        return false;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return null;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(2131820950);
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        Pacer.log("FMP_LAUNCH", "FmpOnPostResume");
    }

    @OnClick(R.id.got_it)
    public void gotIt(){
        navigateToMain();
        finish();
    }

    @Override
    public void onBackPressed() {
        navigateToMain();
        finish();
    }

    /**
     * Passes the inherited persistenceDelegate and carDelegate to MainActivity.launch. Both
     * callers finish this activity right after it.
     */
    private void navigateToMain(){
        MainActivity.launch(this, persistenceDelegate, carDelegate);
    }
}
