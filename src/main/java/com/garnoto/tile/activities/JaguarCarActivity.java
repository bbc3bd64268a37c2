/*
 * Runs a car dashboard with three ViewPager pages: status at 0, tiles at 1 and settings at 2. It
 * keeps the header controls (refresh button, tile icon, page switcher, close button, essentials
 * text) matched to the current page. onCreate and onNewIntent read the IS_FIRST_TIME extra and
 * either jump straight to the status page or first run a five-second loading bar. Header clicks
 * are forwarded to the visible page fragment through NavBarIconClickListener before the page
 * switches. onPageSelected adds the tiles fragment as a car smart-update listener on page 1 and
 * removes it on pages 0 and 2. Between onResume and onPause the activity is the car delegate's
 * reverse-ring listener and shows a connection-lost dialog naming the device.
 */
package com.garnoto.tile.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.adapters.JaguarCarPagerAdapter;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.car.CarSmartUpdateListeners;
import com.garnoto.tile.fragments.CarDashboardStatusFragment;
import com.garnoto.tile.fragments.CarDashboardTilesFragment;
import com.garnoto.tile.listeners.JaguarReverseRingListener;
import com.garnoto.tile.listeners.NavBarIconClickListener;
import com.garnoto.tile.listeners.NavBarInteractionListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.AccessibilityUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.FixedSpeedScroller;

public class JaguarCarActivity extends BaseActivity implements ViewPager.OnPageChangeListener, JaguarReverseRingListener, NavBarInteractionListener {

    /**
     * Used as the log tag when the dialog setup call fails.
     */
    public static final String TAG = JaguarCarActivity.class.getName();

    /**
     * Filled by getAppComponent().inject in onCreate, so it is null until then.
     */
    @Inject TileBleClient tileBleClient;
    /**
     * Created in onCreate; the null checks elsewhere cover calls that arrive before it exists.
     */
    JaguarCarPagerAdapter pagerAdapter;
    /**
     * Its listeners are cleared in onDestroy.
     */
    @Inject CarSmartUpdateListeners carSmartUpdateListeners;

    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.mainCarContent) View mainCarContent;
    @BindView(R.id.loadingCarContent) View loadingCarContent;
    @BindView(R.id.loadingBar) ProgressBar loadingBar;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.carDashboardNavBar) FrameLayout carDashboardNavBar;
    @BindView(R.id.navbar_switcher) LinearLayout navbarSwitcher;
    @BindView(R.id.status_navbar_button) TextView statusTextViewSwitchButton;
    @BindView(R.id.tiles_navbar_button) TextView tilesTextviewSwitchButton;
    @BindView(R.id.refreshButton) View refreshButton;
    @BindView(R.id.my_tile_title) View tileIcon;
    @BindView(R.id.essentialsTextView) View essentialTextView;
    @BindView(R.id.nav_close_button) View closeSettingButton;

    /**
     * Replaced by a new dialog on every reverse ring; onPause dismisses it if it is still showing.
     */
    private AlertDialog errorDialog;
    /**
     * Non-null only while a refresh spin is running, which makes further refresh clicks do nothing
     * until the spin ends or is cancelled.
     */
    private ObjectAnimator refreshAnimator;
    /**
     * Drives the loading ProgressBar; it is recreated each time startLoadingAnimation runs.
     */
    private ObjectAnimator loadingAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up every bound id in
        // it.
        setContentView(R.layout.activity_jaguar_car);
        ButterKnife.bind(this);
        // Injection must happen before onResume, which uses carDelegate.
        getAppComponent().inject(this);

        // This activity becomes the page-change listener, so onPageSelected controls smart-update
        // registration for the tiles fragment.
        viewPager.setOnPageChangeListener(this);
        ViewUtils.setViewPagerScroller(viewPager, new FixedSpeedScroller(this, 550));
        pagerAdapter = new JaguarCarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        // A missing extra defaults to true, so only an explicit false skips the loading bar. For
        // example, an intent with no IS_FIRST_TIME extra runs startLoadingAnimation.
        if (getIntent() != null && !getIntent().getBooleanExtra("IS_FIRST_TIME", true)) {
            showStatusPage();
            loadingCarContent.setVisibility(View.GONE);
            mainCarContent.setVisibility(View.VISIBLE);
        } else {
            startLoadingAnimation();
        }

        // Sets the starting colours: white marks status as the selected page and translucent white
        // marks tiles as unselected.
        statusTextViewSwitchButton.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.white));
        tilesTextviewSwitchButton.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.translucentWhite));

        // Despite its name, onNavBarHidden makes the dashboard nav bar visible.
        onNavBarHidden();
        setupNavBarTouchListeners();

        // Only records that the tutorial was shown; nothing is displayed here.
        if (getTileApplication().shouldShowTutorial()){
            getTileApplication().markTutorialShown();
        }
    }

    /**
     * Builds a fresh dialog on every call and stores it in errorDialog. The device name is
     * formatted into the detail message.
     */
    private void buildErrorDialog(String deviceName){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogStyle));
        builder.setMessage(getResources().getString(R.string.rvs_connection_lost_detail, deviceName))
                .setTitle(getString(R.string.rvs_connection_lost))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Pressing OK also marks the tutorial as shown before closing the dialog.
                        TileApplication.getInstance().markTutorialShown();
                        dialog.dismiss();
                    }
                });

        errorDialog = builder.create();
        // Makes the dialog window fill the screen with its content centred.
        errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorDialog.getWindow().setGravity(Gravity.CENTER);

        // The built dialog is passed to the MySpin SDK. A MySpinException is only logged, and the
        // dialog is kept so onReverseRing still shows it.
        try {
            MySpinServerSDK.pF().c(errorDialog);
        } catch (MySpinException e) {
            MasterLog.error(TAG, "MySpinSDK e="+e.toString());
        }
    }

    @Override
    protected String getScreenName() {
        return AccessibilityUtils.JAGUAR_CAR_SCREEN;
    }

    // Both listeners widen the children's hit areas so the small nav bar targets are easier to hit.
    @SuppressLint("ClickableViewAccessibility")
    private void setupNavBarTouchListeners() {
        // Each child's hit rectangle is grown by 100 px on every side, and the first child whose
        // grown rectangle holds the touch receives it. For example, a child at (20,10)-(80,60)
        // grows to (-80,-90)-(180,160), so a touch at (150,100) reaches that child. Where grown
        // rectangles overlap, the child with the lower index wins.
        carDashboardNavBar.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent motionEvent) {
                final Rect hitRect = new Rect();
                final int x = (int) motionEvent.getX();
                final int y = (int) motionEvent.getY();

                for (int i = 0; i < carDashboardNavBar.getChildCount(); ++i){
                    carDashboardNavBar.getChildAt(i).getHitRect(hitRect);
                    hitRect.top -= 100;
                    hitRect.bottom += 100;
                    hitRect.left -= 100;
                    hitRect.right += 100;
                    if(hitRect.contains(x, y)) {
                        carDashboardNavBar.getChildAt(i).dispatchTouchEvent( motionEvent );
                        return true;
                    }
                }
                // Touches outside every grown rectangle are left unconsumed.
                return false;
            }
        });

        // The status button is widened only to the left and the tiles button only to the right,
        // plus 100 px up and down. This leaves the border between the two buttons where it is, so
        // neither can take the other's touches.
        navbarSwitcher.setOnTouchListener(new View.OnTouchListener(){
            @Override public boolean onTouch(View v, MotionEvent motionEvent) {
                final Rect hitRect = new Rect();
                final int x = (int) motionEvent.getX();
                final int y = (int) motionEvent.getY();

                for (int i = 0; i < navbarSwitcher.getChildCount(); ++i){
                    if (navbarSwitcher.getChildAt(i).getId() == R.id.status_navbar_button){
                        navbarSwitcher.getChildAt(i).getHitRect(hitRect);
                        hitRect.top -= 100;
                        hitRect.bottom += 100;
                        hitRect.left -= 100;
                        hitRect.right += 0;
                    } else if (navbarSwitcher.getChildAt(i).getId() == R.id.tiles_navbar_button){
                        navbarSwitcher.getChildAt(i).getHitRect(hitRect);
                        hitRect.top -= 100;
                        hitRect.bottom += 100;
                        hitRect.left -= 0;
                        hitRect.right += 100;
                    }
                    if(hitRect.contains(x, y)) {
                        // The result of the child's own dispatch is returned, unlike the nav bar
                        // listener above, which always returns true on a hit.
                        return navbarSwitcher.getChildAt(i).dispatchTouchEvent( motionEvent );
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed without calling super, so the back key never leaves this
        // screen.
        return;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry extras change the page; an intent without extras only resets the
        // nav bar.
        if (intent != null && intent.getExtras() != null){
            if (!intent.getBooleanExtra("IS_FIRST_TIME", true)) {
                showStatusPage();
                loadingCarContent.setVisibility(View.GONE);
                mainCarContent.setVisibility(View.VISIBLE);
            } else {
                startLoadingAnimation();
            }
        }
        onNavBarHidden();
    }

    @Override
    public void onResume() {
        // Re-applies the header state for whatever page the pager kept, because the tab helpers
        // set only visibility and colours, not the page.
        if (pagerAdapter != null && viewPager != null){
            switch(viewPager.getCurrentItem()){
                case 0:
                    showStatusTab();
                    break;
                case 1:
                    showTilesTab();
                    break;
                case 2:
                    showSettingsTab();
                    break;
            }
        }

        // The registration and reverse-ring flag set here are undone in onPause, where the
        // listener goes back to null and the flag to true.
        carDelegate.addJaguarReverseRingListener(this);
        carDelegate.setCarReverseRing(false);

        super.onResume();
    }

    /**
     * Matches the header to the tiles page: tiles text is white and status text translucent, the
     * reverse of showStatusTab.
     */
    private void showTilesTab(){
        showRefreshButton();
        showTileIcon();
        showNavbarSwitcher();
        hideCloseButton();
        hideEssentialText();
        statusTextViewSwitchButton.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.translucentWhite));
        tilesTextviewSwitchButton.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.white));
    }

    private void showStatusTab(){
        showRefreshButton();
        showTileIcon();
        showNavbarSwitcher();
        hideCloseButton();
        hideEssentialText();
        statusTextViewSwitchButton.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.white));
        tilesTextviewSwitchButton.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.translucentWhite));
    }

    /**
     * Settings hides the refresh button, tile icon and switcher, shows the close button and
     * essentials text, and leaves the switcher colours as they were.
     */
    private void showSettingsTab(){
        hideRefreshButton();
        hideTileIcon();
        hideNavbarSwitcher();
        showEssentialText();
        showCloseButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared smart-update listeners after the activity is torn down.
        carSmartUpdateListeners.clearListeners();
    }

    @Override
    public void onPause() {
        // Passes null in place of this activity, which pairs with the registration made in
        // onResume.
        carDelegate.addJaguarReverseRingListener(null);
        // A connection-lost dialog that is still open is dismissed here, and the same title and
        // detail are shown through the application instead.
        if (errorDialog != null && errorDialog.isShowing()){
            ViewUtils.dismissDialog(errorDialog);
            getTileApplication().showDialog(getResources().getString(R.string.rvs_connection_lost),
                    getResources().getString(R.string.rvs_connection_lost_detail), R.string.ok);
        }

        carDelegate.setCarReverseRing(true);

        super.onPause();
    }

    @Override
    public void onCarConnectionChanged(boolean isConnected) {
        if (!isConnected){
            finish();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The casts expect the adapter to hold a CarDashboardStatusFragment at 0 and a
        // CarDashboardTilesFragment at 1. Page 1 registers the tiles fragment and refreshes all
        // tiles; pages 0 and 2 unregister it, so tile updates reach it only while page 1 is
        // selected.
        if (position == 0){
            if (pagerAdapter != null) {
                ((CarDashboardStatusFragment) pagerAdapter.getFragment(0)).onNavBarShown();
                carDelegate.removeCarSmartUpdateListener((CarDashboardTilesFragment)pagerAdapter.getFragment(1));
            }
        } else if (position == 1 ) {
            if (pagerAdapter != null){
                carDelegate.addCarSmartUpdateListener((CarDashboardTilesFragment)pagerAdapter.getFragment(1));
                ((CarDashboardTilesFragment)pagerAdapter.getFragment(1)).refreshAllTiles();
            }
        } else {
            if (pagerAdapter != null) {
                carDelegate.removeCarSmartUpdateListener((CarDashboardTilesFragment)pagerAdapter.getFragment(1));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onNavBarShown() {
        // Despite its name, this hides the dashboard nav bar; onNavBarHidden shows it.
        carDashboardNavBar.setVisibility(View.GONE);
    }

    @Override
    public void onNavBarHidden() {
        carDashboardNavBar.setVisibility(View.VISIBLE);
    }

    public void showStatusPage(){
        // Passing false jumps without animation. The pager still calls onPageSelected when the
        // page actually changes.
        viewPager.setCurrentItem(0, false);
        showStatusTab();
    }

    private void showTilesPage(){
        viewPager.setCurrentItem(1, false);
        showTilesTab();
    }

    public void showSettingsPage(){
        viewPager.setCurrentItem(2, false);
        showSettingsTab();
    }

    private void hideRefreshButton(){
        refreshButton.setVisibility(View.GONE);
    }

    private void showRefreshButton(){
        refreshButton.setVisibility(View.VISIBLE);
    }

    private void hideNavbarSwitcher(){
        navbarSwitcher.setVisibility(View.GONE);
    }

    private void showNavbarSwitcher(){
        navbarSwitcher.setVisibility(View.VISIBLE);
    }

    private void hideTileIcon(){
        tileIcon.setVisibility(View.GONE);
    }

    private void showTileIcon(){
        tileIcon.setVisibility(View.VISIBLE);
    }

    private void hideEssentialText(){
        essentialTextView.setVisibility(View.GONE);
    }

    private void showEssentialText(){
        essentialTextView.setVisibility(View.VISIBLE);
    }

    private void showCloseButton(){
        closeSettingButton.setVisibility(View.VISIBLE);
    }

    private void hideCloseButton(){
        closeSettingButton.setVisibility(View.GONE);
    }

    /**
     * Clicks are ignored while a spin runs. A new click rotates the view 0 to 360 degrees over
     * 1000 ms, and the end and cancel callbacks clear the field so the next click can spin again.
     * The visible fragment's onNavSettingsClicked is called only when a new spin starts.
     */
    @OnClick(R.id.refreshButton) public void refreshButtonClicked(View v){
        if ( refreshAnimator == null ) {
            refreshAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
            refreshAnimator.setDuration(1000);
            refreshAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animator) {}
                @Override public void onAnimationEnd(Animator animator) {
                    refreshAnimator = null;
                }
                @Override public void onAnimationCancel(Animator animator) {
                    refreshAnimator = null;
                }
                @Override public void onAnimationRepeat(Animator animator) {}
            });
            refreshAnimator.start();

            final NavBarIconClickListener listener = getNavBarIconListener();
            if (listener != null){
                listener.onNavSettingsClicked();
            }
        }
    }

    /**
     * Calls onNavCommunityClicked on the visible fragment, then returns to the status page.
     */
    @OnClick(R.id.my_tile_title) public void tileIconClicked() {
        final NavBarIconClickListener listener = getNavBarIconListener();
        if (listener != null){
            listener.onNavCommunityClicked();
        }
        showStatusPage();
    }

    @OnClick(R.id.tiles_navbar_button) public void tilesNavBarClicked() {
        // The listener is fetched before the page changes, so the callback reaches the fragment of
        // the page being left, here through onNavMapClicked.
        final NavBarIconClickListener listener = getNavBarIconListener();
        if (listener != null){
            listener.onNavMapClicked();
        }
        showTilesPage();
    }

    @OnClick(R.id.status_navbar_button) public void statusNavBarClicked() {
        // Calls onNavTilesClicked on the fragment that is visible before switching to status;
        // startLoadingAnimation also calls this method.
        final NavBarIconClickListener listener = getNavBarIconListener();
        if (listener != null){
            listener.onNavTilesClicked();
        }
        showStatusPage();
    }

    @OnClick(R.id.nav_close_button) public void closeButtonClicked() {
        // Calls onNavMoreClicked on the visible fragment, normally settings, and then returns to
        // the status page.
        final NavBarIconClickListener listener = getNavBarIconListener();
        if (listener != null){
            listener.onNavMoreClicked();
        }
        showStatusPage();
    }

    /**
     * Returns the current page's fragment only if it is both added and visible, and null
     * otherwise. The cast throws ClassCastException for a fragment that does not implement
     * NavBarIconClickListener.
     */
    private NavBarIconClickListener getNavBarIconListener(){
        if (pagerAdapter != null && viewPager != null){
            Fragment f = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (f != null && f.isAdded() && f.isVisible()) {
                return (NavBarIconClickListener) f;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private void startLoadingAnimation() {
        loadingCarContent.setVisibility(View.VISIBLE);
        mainCarContent.setVisibility(View.GONE);
        // With a single target value, the animator runs from the bar's current progress to 100.
        // Over 5000 ms with AccelerateInterpolator(1), progress follows t squared, so at 2.5 s the
        // bar is near 25.
        loadingAnimator = ObjectAnimator.ofInt(loadingBar, "progress", 100);
        loadingAnimator.setDuration(5000);
        loadingAnimator.setInterpolator(new AccelerateInterpolator(1));
        loadingAnimator.start();
        mainCarContent.setVisibility(View.VISIBLE);
        // Selects the status page and header while the loading bar is still running.
        statusNavBarClicked();
        // Either outcome, end or cancel, hides the loading view and shows the main content.
        loadingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                loadingCarContent.setVisibility(View.GONE);
                mainCarContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                loadingCarContent.setVisibility(View.GONE);
                mainCarContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Each reverse ring builds a new dialog for the reported device and shows it at once.
     */
    @Override public void onReverseRing(String deviceName) {
        buildErrorDialog(deviceName);
        errorDialog.show();
    }
}
