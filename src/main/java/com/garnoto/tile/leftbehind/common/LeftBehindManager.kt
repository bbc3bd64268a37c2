/*
 * Keeps a left-behind alert feature running or stopped to match the user's state, rechecking on
 * app lifecycle events and on trusted place, user status and subscription changes. Initialization
 * registers one inner listener with four sources and initializes the trigger manager and scanner.
 * After that, app start, upgrade, logout and each listener callback call updateFeatureState. That
 * check either starts triggers and may schedule a setup notification, or stops alerts, clears the
 * scanner's disposables and cancels the notification.
 */
package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.subscription.SubscriptionListener
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.listeners.TrustedPlaceListener
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.network.UserStatusListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate

import timber.log.Timber

class LeftBehindManager(
    private val trustedPlaceListeners: TrustedPlaceListeners,
    private val leftBehindScanner: LeftBehindScanner,
    private val leftBehindHeimdall: LeftBehindHeimdall,
    private val smartAlertTriggerManager: SmartAlertTriggerManager,
    private val leftBehindSetupNotifier: LeftBehindSetupNotifier,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tilesListeners: TilesListeners,
    private val subscriptionListeners: SubscriptionListeners
) : AppLifecycleObject {

    /**
     * A single instance is registered with all four sources, so every source's events reach the
     * same object.
     */
    private val leftHomeWithoutXListener = LeftHomeWithoutXListener()

    override fun onAppInitialize() {
        // Registration happens once here, before the start and upgrade hooks run their checks.
        trustedPlaceListeners.registerListener(leftHomeWithoutXListener)
        tilesListeners.registerListener(leftHomeWithoutXListener)
        authenticationDelegate.addUserStatusListener(leftHomeWithoutXListener)
        subscriptionListeners.registerListener(leftHomeWithoutXListener)
        // Both are initialized here. Later events only start or stop them; after a stop, a
        // session's scan subscribes the scanner again (LeftBehindSessionManager.startScanning).
        smartAlertTriggerManager.init()
        leftBehindScanner.init()
    }

    override fun onAppStart() {
        updateFeatureState()
    }

    override fun onAppUpgrade(
        oldVersionCode: Int,
        newVersionCode: Int
    ) {
        Timber.d("app upgraded, restarting")
        updateFeatureState()
    }

    override fun onLogOut() {
        Timber.d("logging out, restarting")
        updateFeatureState()
    }

    /**
     * Whether the user has set up smart alerts (completed the separation alerts setup).
     */
    fun isSetup(): Boolean = leftBehindSetupNotifier.isSetupCompleted()

    /**
     * Starts the feature when it is enabled for a logged-in, confirmed user; otherwise stops it
     * and cancels any pending setup notification.
     */
    fun updateFeatureState() {
        val isLoggedIn = authenticationDelegate.isLoggedIn
        val confirmedUser = authenticationDelegate.hasUserUuid()
        val featureIsEnabledForUser = leftBehindHeimdall.isJapanLeftBehindActive()
        // This is the same notifier object under a second name; it supplies the eligibility checks
        // and the notification calls below.
        val eligibilityChecker = leftBehindSetupNotifier
        // All three conditions must hold. For example, if the gate is active and the user is
        // logged in but has no UUID yet, the else branch tears the feature down.
        if (featureIsEnabledForUser && isLoggedIn && confirmedUser) {
            Timber.d("initializing feature")
            smartAlertTriggerManager.start()
        } else {
            Timber.i("isLoggedIn: $isLoggedIn | confirmedUser: $confirmedUser | featureEnabledForUser: $featureIsEnabledForUser")
            Timber.d("terminating feature")
            smartAlertTriggerManager.cancelAllAlertsAndStop()
            // This drops the scanner's held subscriptions while leaving the scanner itself in
            // place.
            leftBehindScanner.disposables.clear()
            eligibilityChecker.cancelNotification()
            // The early return skips the scheduling below, so a setup notification is only
            // scheduled while the feature is running.
            return
        }
        val hasEligibleTiles = eligibilityChecker.hasEligibleTiles()
        Timber.d("hasEligibleTiles: $hasEligibleTiles")
        val isSetupNotificationEligible = eligibilityChecker.isSetupNotificationEligible()
        // Scheduling depends only on this flag, and the check reruns on every triggering event.
        if (isSetupNotificationEligible) {
            eligibilityChecker.scheduleSeparationAlertsNotification()
        } else {
            Timber.d("not eligible to receive notification")
        }
    }

    /**
     * Being an inner class lets each callback call the outer updateFeatureState. Each shown
     * callback reruns the full check rather than acting on the specific change.
     */
    inner class LeftHomeWithoutXListener : TrustedPlaceListener,
        UserStatusListener,
        TilesListener,
        SubscriptionListener {

        override fun onTrustedPlacesChanged() {
            Timber.d("updated trusted places, restarting")
            updateFeatureState()
        }

        override fun onLoggedOut() {
            Timber.d("user is activated/logged in, restarting")
            updateFeatureState()
        }

        /**
         * The subscription argument is ignored; updateFeatureState reads current state from its
         * own dependencies.
         */
        override fun onSubscriptionChanged(subscription: Subscription?) {
            Timber.d("subscription updated, restarting")
            updateFeatureState()
        }
    }
}
