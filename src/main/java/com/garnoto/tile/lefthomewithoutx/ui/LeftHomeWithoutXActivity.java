/*
 * Runs the left-home setup and alert-management screens inside one activity. The static start
 * helpers optionally put a starting-screen name on the intent. onCreate injects dependencies,
 * passes the activity to SmartAlertNavPresenter as the view whose navigation methods it
 * implements, and hands that name to the presenter. The show methods put the matching fragment
 * into the activity container, and some of them also record a back-stack entry. A place-search
 * result goes only to the trusted-place fragment, and only while that fragment is visible.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.keysmartalert.listeners.TrustedPlacesSearchResultReadyListener;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXLogger;
import com.garnoto.tile.views.DynamicActionBarView;

import javax.inject.Inject;

public class LeftHomeWithoutXActivity extends SignedInBaseActivity implements TrustedPlacesSearchResultReadyListener,
        SmartAlertNavController {

    @Inject SmartAlertNavPresenter presenter;
    @Inject LeftHomeWithoutXLogger logger;
    @BindView(R.id.frame_toast) FrameLayout frameToast;

    /**
     * With no extra set, getStringExtra returns null in onCreate, so the presenter receives a null
     * screen type and picks the screen itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LeftHomeWithoutXActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra value reaches presenter.showScreen or restoreScreenType in onCreate unchanged.
     */
    public static void startEditHomeAddress(Context context) {
        Intent intent = new Intent(context, LeftHomeWithoutXActivity.class);
        intent.putExtra("EXTRA_STARTING_SCREEN", "EDIT_HOME_ADDRESS");
        context.startActivity(intent);
    }

    public static void startManageAlerts(Context context) {
        Intent intent = new Intent(context, LeftHomeWithoutXActivity.class);
        intent.putExtra("EXTRA_STARTING_SCREEN", "MANAGE_ALERTS");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before injection, and injection must finish before attachView, because
        // presenter stays null until the component fills it. attachView in turn must run before
        // showScreen so the presenter has a view to call back.
        setContentView(2131492898);
        ButterKnife.bind(this);
        getComponent().inject(this);
        presenter.attachView(this);

        // A fresh start shows the requested screen; a recreated activity only restores it.
        Intent intent = getIntent();
        String screenType = intent.getStringExtra("EXTRA_STARTING_SCREEN");
        // On recreation the framework restores the fragments from the saved state, so only the
        // presenter's remembered screen type is set again.
        if (savedInstanceState == null) {
            presenter.showScreen(screenType);
        } else {
            presenter.restoreScreenType(screenType);
        }
    }

    @Override
    protected FrameLayout getToastFrame() {
        // frameToast is null until ButterKnife.bind runs in onCreate.
        return frameToast;
    }

    @Override
    protected String getTitleText() {
        return getString(2131821473);
    }

    @Override
    public void showEditHomeAddress(boolean animated) {
        // A new fragment is built on every call, always for "HOME", so any state of an earlier
        // instance is not carried over.
        logger.logViewedSetupScreen("edit_home_address");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        LeftHomeWithoutXTrustedPlaceFragment type = LeftHomeWithoutXTrustedPlaceFragment.newInstance("HOME");
        // Only animated calls get a back-stack entry, so Back can return to the previous screen; a
        // non-animated call leaves nothing to pop. setCustomAnimations comes before the fragment
        // operation because animations apply only to operations added after them.
        if (animated)  {
            transaction.addToBackStack(LeftHomeWithoutXTrustedPlaceFragment.TAG);
            transaction.setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995);
        }
        transaction.b(R.id.activity_container, type, LeftHomeWithoutXTrustedPlaceFragment.TAG);
        transaction.commit();
    }

    @Override
    public void showSelectTiles(boolean animated) {
        logger.logViewedSetupScreen("select_tiles");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LeftHomeWithoutXSelectTilesFragment type = LeftHomeWithoutXSelectTilesFragment.newInstance("HOME");
        // The back-stack rule and the animation order match showEditHomeAddress: animated calls
        // are poppable, and the others are not.
        if (animated)  {
            transaction.addToBackStack(LeftHomeWithoutXSelectTilesFragment.TAG);
            transaction.setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995);
        }
        transaction.b(R.id.activity_container, type, LeftHomeWithoutXSelectTilesFragment.TAG);
        transaction.commit();
    }

    @Override
    public void showSetupTiles() {
        // No animation, logging or back-stack entry is used here, so this intro screen cannot be
        // popped back to.
        getSupportFragmentManager().beginTransaction()
                .b(R.id.activity_container, LeftHomeWithoutXIntroFragment.forSetupTiles(), "SETUP_TILES")
                .commit();
    }

    @Override
    public void showSetupHome() {
        getSupportFragmentManager().beginTransaction()
                .b(R.id.activity_container, LeftHomeWithoutXIntroFragment.forSetupHome(), "SETUP_HOME")
                .commit();

    }

    @Override
    public void showSetupComplete() {
        // Unlike the other intro screens, setup-complete is always animated and always pushed
        // under "SETUP_COMPLETED".
        logger.logViewedSetupScreen("setup_complete");
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995)
                .b(R.id.activity_container, LeftHomeWithoutXIntroFragment.forSetupCompleted(), "SETUP_COMPLETED")
                .addToBackStack("SETUP_COMPLETED")
                .commit();
    }

    @Override
    public void closeScreen() {
        // finish closes the whole flow, including every fragment on the back stack.
        finish();
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return null;
    }

    @Override
    protected boolean isActionBarHidden() {
        return false;
    }

    @Override
    public void onSearchResultLatLngReady(LatLng latLng) {
        // The lookup uses the same TAG that showEditHomeAddress adds the fragment under. A null or
        // hidden fragment drops the result, for example when setup-complete is showing on top of
        // it.
        LeftHomeWithoutXTrustedPlaceFragment fragment = (LeftHomeWithoutXTrustedPlaceFragment)
                getSupportFragmentManager().findFragmentByTag(LeftHomeWithoutXTrustedPlaceFragment.TAG);
        if (fragment != null && fragment.isVisible()) {
            fragment.setLocation(latLng);
        }
    }
}
