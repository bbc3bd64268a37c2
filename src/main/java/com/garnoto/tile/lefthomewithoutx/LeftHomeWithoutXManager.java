/*
 * Decides whether the left-home-without-x feature runs for the current user, and keeps that
 * decision current. init() reads three conditions from the authentication delegate and the
 * heimdall. If any one fails, it tears the feature down through the session manager, scanner,
 * alerter and repository. Otherwise it starts the session manager and scanner and may schedule a
 * one-time setup notification. A single inner listener, registered with six event sources in the
 * constructor, reruns init() on each relevant event, so init() has to cope with being called again
 * and again. Whether setup is done and whether the setup notification went out are read from and
 * written to the app data object.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.featureflags.FeatureUpdateListener;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.keysmartalert.listeners.TrustedPlaceListener;
import com.garnoto.tile.listeners.LogInLogOutListener;
import com.garnoto.tile.listeners.LogInLogOutListeners;
import com.garnoto.tile.listeners.UserStatusListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.subscription.Subscription;
import com.garnoto.tile.subscription.SubscriptionListener;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData;

public class LeftHomeWithoutXManager {

    private static final String TAG = LeftHomeWithoutXManager.class.getName();
    private final TrustedPlaceManager trustedPlaceManager;
    private final LeftHomeWithoutXAppData appData;
    private final LeftHomeWithoutXScanner scanner;
    private final LeftHomeWithoutXHeimdall heimdall;
    private final LeftHomeWithoutXSessionManager sessionManager;
    private final LeftHomeWithoutXNotificationHelper notificationHelper;
    private final LeftHomeWithoutXAlerter alerter;
    private final AuthenticationDelegate authenticationDelegate;
    private final LeftHomeWithoutXRepository repository;
    private final LeftHomeWithoutXEligibleTileProvider eligibleTileProvider;
    /**
     * One listener object serves all six registrations, so every event source calls back into
     * init() of this same instance.
     */
    private final LeftHomeWithoutXListener listener = new LeftHomeWithoutXListener();

    public LeftHomeWithoutXManager(LeftHomeWithoutXFeatureManager featureManager,
                                   TrustedPlaceManager trustedPlaceManager,
                                   LeftHomeWithoutXAppData appData,
                                   LeftHomeWithoutXScanner scanner,
                                   LeftHomeWithoutXHeimdall heimdall,
                                   LeftHomeWithoutXSessionManager sessionManager,
                                   LeftHomeWithoutXNotificationHelper notificationHelper,
                                   LeftHomeWithoutXAlerter alerter,
                                   AuthenticationDelegate authenticationDelegate,
                                   LogInLogOutListeners logInLogOutListeners,
                                   LeftHomeWithoutXRepository repository,
                                   LeftHomeWithoutXEligibleTileProvider eligibleTileProvider,
                                   TilesListeners tilesListeners,
                                   SubscriptionListeners subscriptionListeners) {
        this.trustedPlaceManager = trustedPlaceManager;
        this.appData = appData;
        this.scanner = scanner;
        this.heimdall = heimdall;
        this.sessionManager = sessionManager;
        this.notificationHelper = notificationHelper;
        this.alerter = alerter;
        this.authenticationDelegate = authenticationDelegate;
        this.repository = repository;
        this.eligibleTileProvider = eligibleTileProvider;

        // Registration happens last in the constructor, after every field is assigned, because any
        // of these events may call init(), which reads those fields.
        trustedPlaceManager.addListener(listener);
        tilesListeners.registerListener(listener);
        logInLogOutListeners.registerListener(listener);
        authenticationDelegate.addUserStatusListener(listener);
        subscriptionListeners.registerListener(listener);
        featureManager.addListener(listener);
    }

    /**
     * Runs both on explicit calls and on every listener event, so it must handle repeated calls
     * ending in either branch. Example: the feature is available and the user is verified, but
     * isPasswordSet() is false; hasConfirmedUser is false, so the feature is terminated and
     * nothing is started.
     */
    public void init() {
        boolean isLoggedIn = authenticationDelegate.isUserVerified();
        boolean hasConfirmedUser = authenticationDelegate.isPasswordSet();
        boolean isFeatureEnabled = heimdall.isAvailableForUser();
        // All three checks must be true to continue; any single false one sends control to
        // terminateFeature().
        if (!isFeatureEnabled || !isLoggedIn || !hasConfirmedUser) {
            MasterLog.v(TAG, "isLoggedIn: " + isLoggedIn
                    + " | confirmedUser: " + hasConfirmedUser + " | featureEnabledForUser: " + isFeatureEnabled);
            terminateFeature();
            return;
        }

        MasterLog.v(TAG, "initializing feature");
        // The session manager and scanner start before the setup-notification check, so they run
        // even when no notification is scheduled.
        sessionManager.init();
        scanner.init();

        // An empty eligible-pair list only stops the setup notification from being scheduled;
        // monitoring was already started above.
        boolean hasEligibleTiles = !eligibleTileProvider.getEligibleTilePairs().isEmpty();
        MasterLog.v(TAG, "hasEligibleTiles: " + hasEligibleTiles);
        // Scheduling needs setup not completed, no setup notification sent yet, and at least one
        // eligible pair. Example: setup incomplete, notification never sent, two pairs, so it is
        // scheduled; the same state with zero pairs only logs.
        if (isEligibleForSetupNotification() && hasEligibleTiles) {
            alerter.scheduleSetupNotification();
        } else {
            MasterLog.v(TAG, "not scheduling setup notification");
        }
    }

    /**
     * Undoes what init() starts and also clears stored data through the repository. It runs
     * whenever a gate check fails, including on repeated events, so each step is called even if
     * the feature was never started.
     */
    private void terminateFeature() {
        MasterLog.v(TAG, "terminating feature");
        sessionManager.stopMonitoring();
        scanner.unregister();
        alerter.cancelSetupNotification();
        repository.clearAll();
    }

    public boolean isSetupCompleted() {
        return appData.isSetupCompleted();
    }

    /**
     * After this flag is stored, isEligibleForSetupNotification() returns false. Later init()
     * calls then stop scheduling, and sendUserSetupNotification() sends nothing.
     */
    public void onSetupComplete() {
        MasterLog.v(TAG, "setup complete!");
        appData.setSetupCompleted();
    }

    /**
     * True only when the trusted place manager returns a non-null place for the "HOME" type.
     */
    public boolean hasHomeTrustedPlace() {
        boolean hasHomeTrustedPlace = trustedPlaceManager.getTrustedPlaceByType("HOME") != null;
        MasterLog.v(TAG, "hasHomeTrustedPlace: " + hasHomeTrustedPlace);
        return hasHomeTrustedPlace;
    }

    /**
     * Eligibility is checked again at call time rather than relying on any earlier check. Marking
     * the notification as sent right after showing it makes this one-shot, so a second call is
     * refused.
     */
    public void sendUserSetupNotification() {
        if (isEligibleForSetupNotification()) {
            notificationHelper.sendSetupNotification();
            appData.setDidSendUserSetupNotification();
            MasterLog.v(TAG, "did send user setup notification!");
        } else {
            MasterLog.v(TAG, "not eligible to receive setup notification");
        }
    }

    /**
     * Eligible only while setup is incomplete and no setup notification has been recorded as sent;
     * either stored flag being set makes it false.
     */
    private boolean isEligibleForSetupNotification() {
        boolean didCompleteSetup = isSetupCompleted();
        boolean didSendUserSetupNotif = appData.didSendUserSetupNotification();
        boolean isEligible = !didCompleteSetup && !didSendUserSetupNotif;
        MasterLog.v(TAG, "isSetupCompleted: " + didCompleteSetup
                + " | didSendUserSetupNotification: " + didSendUserSetupNotif
                + " | isEligible " + isEligible);
        return isEligible;
    }

    /**
     * Maps six callback interfaces onto init(), so every listed event reruns the full gate check.
     */
    private class LeftHomeWithoutXListener implements FeatureUpdateListener,
            TrustedPlaceListener, LogInLogOutListener, UserStatusListener,
            SubscriptionListener, TilesListener {

        @Override
        public void onTrustedPlaceChanged() {
            MasterLog.v(TAG, "updated trusted places, reinitializing");
            init();
        }

        @Override
        public void onLogOut() {
            MasterLog.v(TAG, "logging out, reinitializing");
            init();
        }

        @Override
        public void onUserLoggedIn() {
            MasterLog.v(TAG, "user is activated/logged in, reinitializing");
            init();
        }

        @Override
        public void onTilesLoaded() {
            MasterLog.v(TAG, "tiles loaded, reinitializing");
            init();
        }

        @Override
        public void onSubscriptionUpdated(Subscription subscription) {
            MasterLog.v(TAG, "subscription updated, reinitializing");
            init();
        }

        /**
         * Updates for any other feature code are ignored; only the exact string
         * "left_home_without_x_android" reruns init().
         */
        @Override
        public void onFeatureUpdated2(String featureCode) {
            if ("left_home_without_x_android".equals(featureCode)) {
                MasterLog.v(TAG, "feature updated, reinitializing");
                init();
            }
        }

        @Override
        public void onTilesChanged() {
        }
    }
}
