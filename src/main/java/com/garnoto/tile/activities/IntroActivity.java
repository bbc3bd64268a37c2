/*
 * Runs the signed-out start flow, showing intro, login, sign-up, password-reset, permissions and
 * in-app tour fragments in one frame layout before handing off to the main screen. Fragments
 * report back through the IntroActivityDelegate methods. showPasswordError receives the finishing
 * fragment's tag and picks the next step. The value stored by setSmsOptIn and the flag from
 * setMarketingOptIn decide whether consent is posted and whether the tour is shown. A verified
 * user skips the whole flow in onCreate, and car connection callbacks can open the car screen once
 * per connection.
 */
package com.garnoto.tile.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.garnoto.tile.R;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.ForgotPasswordFragment;
import com.garnoto.tile.fragments.InAppTourFragment;
import com.garnoto.tile.fragments.IntroFragment;
import com.garnoto.tile.fragments.LoginFragment;
import com.garnoto.tile.fragments.PermissionsFragment;
import com.garnoto.tile.fragments.SignUpFragment;
import com.garnoto.tile.gdpr.GdprManager;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.Pacer;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.IntroActivityDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.garnoto.tile.utils.CarUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BlurredSlideShowView;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class IntroActivity extends BaseActivity implements MySpinServerSDK.ConnectionStateListener, IntroActivityDelegate {

    private static final String TAG = IntroActivity.class.getName();


    @Inject
    TileAppDelegate tileAppDelegate;

    @Inject
    TileBleClient tileBleClient;

    @Inject
    AuthenticationDelegate authenticationDelegate;

    @Inject
    ZoneDelegate zoneDelegate;

    @Inject
    UserAppDataDelegate userAppDataDelegate;

    private static final String SAVE_MARKETING_OPTIN = "MARKETING_OPTIN";

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.blurred_slideshow)
    BlurredSlideShowView blurredSlideShowView;

    @BindView(R.id.view_background)
    View viewBackground;

    /**
     * Consent value chosen during the flow. It is saved and restored across recreation under
     * SAVE_MARKETING_OPTIN and is posted only when a sign-up completes.
     */
    @GdprApi.OptIn
    private String marketingOptIn;

    /**
     * Set by setMarketingOptIn. Besides gating the consent post, it decides whether the in-app
     * tour follows the permissions step.
     */
    private boolean optInAccepted;

    private ObjectAnimator backgroundAnimator;

    /**
     * Set on any showPasswordError call or when permissions are shown. From then on, back finishes
     * the activity instead of popping the fragment back stack.
     */
    private boolean finishOnBack;

    /**
     * Allows one car-screen launch per connection. onCarConnectionChanged claims it atomically,
     * and a disconnect, or a resume in car mode, clears it.
     */
    private AtomicBoolean carLaunchGuard;

    @Inject
    GdprManager gdprManager;

    private String pendingValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that the views inflated later use it.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        Pacer.start("FMP_LAUNCH");
        Pacer.start("RE_ED_LAUNCH");
        Pacer.start("MAIN_LAUNCH");

        getEventBus().register(this);
        getStartupDelegate().startup();
        // Created before the early returns below, so the car callbacks and onResume never see a
        // null guard.
        carLaunchGuard = new AtomicBoolean(false);

        // A verified user goes straight to the main screen. The layout is never set on this path,
        // so the bound views stay null.
        if (authenticationDelegate.isUserVerified()) {
            MasterLog.v(TAG, "USER WAS LOGGED IN ALREADY, LAUNCHING APP");
            launchLogIn();
            return;
        }

        // When the launcher starts this activity inside an existing task rather than as its root,
        // this copy closes itself and the task shows what it had before.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        setFullScreen(false);
        // Added only on first creation. After recreation the fragment manager restores whichever
        // fragment was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, new IntroFragment(), IntroFragment.TAG)
                    .commit();
        }
        // Posted so that the slideshow reloads its image only after the frame layout has been
        // attached and laid out.
        frameLayout.post(() -> startSlideShow());

        // Restores the consent value written in onSaveInstanceState.
        if (savedInstanceState != null) {
            setSmsOptIn(savedInstanceState.getString(SAVE_MARKETING_OPTIN));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SAVE_MARKETING_OPTIN, marketingOptIn);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.getstarted);
    }

    @Override
    public void onStart() {
        super.onStart();
        handleDeepLink(getIntent().getData());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent first, so later getIntent() calls, including the deep-link
        // check in onStart, see the new data.
        setIntent(intent);
        super.onNewIntent(intent);
        // Intents without extras stop here and skip handleIntent.
        if (intent == null || intent.getExtras() == null) return;
        handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator exists only after the tour started, and the slideshow exists only after
        // binding, so both need the null checks.
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
            backgroundAnimator = null;
        }
        if (blurredSlideShowView != null) {
            blurredSlideShowView.cancelAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        if (finishOnBack) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Re-arms the guard when the screen resumes with car mode and both car settings on, so a
        // car that is still connected can open the car screen again.
        if (CarUtils.isCarMode(this) && carDelegate.isCarModeEnabled() && carDelegate.isCarSmartEnabled()) {
            carLaunchGuard.set(false);
        }
        super.onResume();
    }

    private void startSlideShow() {
        blurredSlideShowView.reloadCurrentImage();
    }

    @Override
    public void launchGetStarted() {
    }

    @Override
    public void setAnalyticsOptIn(@GdprApi.OptIn String marketingOptIn) {
        // Stores the consent value, then swaps in the sign-up screen without adding a back stack
        // entry, unlike setLocationOptIn below.
        setSmsOptIn(marketingOptIn);
        SignUpFragment newFragment = SignUpFragment.newInstance();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.frameLayout, newFragment, SignUpFragment.TAG).commit();
    }

    @Override
    public void setLocationOptIn(@GdprApi.OptIn String locationOptIn) {
        // Same as setAnalyticsOptIn, except that the sign-up screen goes on the back stack, so
        // back returns to the screen it replaced.
        setSmsOptIn(locationOptIn);
        SignUpFragment newFragment = SignUpFragment.newInstance();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.frameLayout, newFragment, SignUpFragment.TAG).addToBackStack(SignUpFragment.TAG).commit();
    }

    @Override
    public void launchPermissions() {
    }

    @Override
    public void showWelcomeScreen() {
        LoginFragment newFragment = new LoginFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.frameLayout, newFragment, LoginFragment.TAG).addToBackStack(LoginFragment.TAG).commit();
    }

    @Override
    public void showEmailError(String email) {
        // Opens the password-reset screen prefilled with the given address and places it on the
        // back stack.
        ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance(email);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.frameLayout, forgotPasswordFragment, ForgotPasswordFragment.TAG).addToBackStack(ForgotPasswordFragment.TAG).commit();
    }

    @Override
    public void setMarketingOptIn(boolean optinAccepted) {
        this.optInAccepted = optinAccepted;
    }

    @Override
    public void showPasswordError(String tag) {
        finishOnBack = true;
        // Consent is posted only when sign-up finishes, the opt-in was accepted, a consent value
        // is stored and the manager says consent is required. A login finish never posts.
        if (optInAccepted && gdprManager.isGdprRequired() && marketingOptIn != null && SignUpFragment.TAG.equals(tag)) {
            gdprManager.postGdpr(authenticationDelegate.getUserId(), "ACCEPTED", marketingOptIn, gdprManager.getPolicyVersion(), null);
        }
        // Routes by the finishing fragment's tag. For example, sign-up with optInAccepted true
        // shows permissions, the permissions tag then leads to the tour, and the tour tag leads to
        // launchLogIn. With optInAccepted false, permissions go straight to launchLogIn. An
        // unknown tag only sets finishOnBack.
        if (LoginFragment.TAG.equals(tag)) {
            // A user whose onboarding has already run skips the permissions step.
            if (!persistenceDelegate.isOnboardingComplete()) {
                showPermissionsFragment();
            } else {
                launchLogIn();
            }
            productArchetypeDelegate.loadProducts();
        } else if (SignUpFragment.TAG.equals(tag)) {
            showPermissionsFragment();
            productArchetypeDelegate.loadProducts();
        } else if (PermissionsFragment.TAG.equals(tag)) {
            getIntroProgressDelegate().onPermissionsComplete();
            if (optInAccepted) {
                showInAppTourFragment();
            } else {
                launchLogIn();
            }
        } else if (InAppTourFragment.TAG.equals(tag)) {
            launchLogIn();
        }
    }

    public void showPermissionsFragment() {
        finishOnBack = true;
        getIntroProgressDelegate().onPermissionsStart();
        // Marks onboarding complete before the fragment appears, so a later login completion goes
        // directly to the main screen.
        persistenceDelegate.setOnboardingComplete(true);
        runSafely(new Runnable() {
            @Override
            public void run() {
                PermissionsFragment newFragment = new PermissionsFragment();
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.frameLayout, newFragment, PermissionsFragment.TAG).commit();
            }
        });
    }

    public void showInAppTourFragment() {
        persistenceDelegate.setInAppTourShown(true);
        // The animator is kept in a field so that onDestroy can cancel it.
        backgroundAnimator = ViewUtils.createAnimator(viewBackground, 500);
        backgroundAnimator.start();
        runSafely(new Runnable() {
            @Override
            public void run() {
                InAppTourFragment newFragment = new InAppTourFragment();
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right_fast, R.anim.slide_out_left_fast, R.anim.slide_out_left_fast, R.anim.slide_in_right_fast).replace(R.id.frameLayout, newFragment, InAppTourFragment.TAG).commit();
            }
        });
    }

    @Override
    public void launchPrivacyPolicy() {
        Intent privacyPolicyWeb = new Intent(this, WebActivity.class);
        privacyPolicyWeb.putExtra("EXTRA_TITLE", getResources().getString(R.string.privacy_policy));
        privacyPolicyWeb.putExtra("EXTRA_URL", LocalizationUtils.getPrivacyUrl());
        startActivity(privacyPolicyWeb);
    }

    @Override
    public void launchTos() {
        WebActivity.open(this);
    }

    @Override
    public void launchLogIn() {
        // Each step prepares state for the main screen. The final finish() removes this activity,
        // so back from the main screen does not return to the intro flow.
        userAppDataDelegate.clearUserAppData();

        getMainDelegate().prepareMain();
        zoneDelegate.setZoneIds(zoneDelegate.getZoneNames());
        Pacer.logDisabled("FMP_LAUNCH", "MainStart");
        MainActivity.launchMain(this, persistenceDelegate, carDelegate);
        tileBleClient.onAppLaunch();
        finish();
    }

    public void popBackStackTo(String tag, boolean inclusive) {
        // inclusive maps to 1, which is FragmentManager.POP_BACK_STACK_INCLUSIVE and also pops the
        // entry named by tag. With 0, popping stops just above that entry.
        runSafely(() -> getSupportFragmentManager().popBackStack(tag, inclusive ? 1 : 0));
    }

    @Override
    public void launchSignUpScreen() {
        // Only clears the stored user app data; no screen change happens here.
        userAppDataDelegate.clearUserAppData();
    }

    @Override
    public void showProgress() {
        getIntroProgressDelegate().setProgressVisible(true);
    }

    @Override
    public void hideProgress() {
        getIntroProgressDelegate().setProgressVisible(false);
    }

    @Override
    public void setPhoneError(String newPhoneNumber) {
        pendingValue = newPhoneNumber;
    }

    @Override
    public void showNameError(String newName) {
        // Sends the given value as a new phone number and reports success or failure with a long
        // toast.
        accountDelegate.updatePhoneNumber(newName, new GenericCallListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(IntroActivity.this, R.string.phone_number_updated, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure() {
                Toast.makeText(IntroActivity.this, R.string.phone_number_updated_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onCarConnectionChanged(boolean connected) {
        // compareAndSet lets only the first connected callback after a reset launch the car
        // screen. Repeated callbacks while connected do nothing until a disconnect or onResume
        // clears the guard.
        if (connected && carLaunchGuard.compareAndSet(false, true)) {
            carDelegate.setCarModeEnabled(true);
            Intent intent = new Intent(this, JaguarCarActivity.class);
            intent.putExtra("IS_FIRST_TIME", false);
            intent.putExtra("IS_LOGGED_IN", false);
            // CLEAR_TOP closes any activities above an existing instance of the car screen instead
            // of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (!connected) {
            carLaunchGuard.set(false);
        }
    }
    @Override
    public void setSmsOptIn(@GdprApi.OptIn String marketingOptIn) {
        // The only writer of marketingOptIn. Both opt-in setters and the state restore in onCreate
        // go through here.
        this.marketingOptIn = marketingOptIn;

    }

}
