/*
 * Decides when to show the location-permission prompt and when to withdraw it. At app start, and
 * on each location connection change, it takes one of two paths. In battery saving mode at start,
 * or when location connects, it calls the delegate's dismiss and settings-opened pair. Otherwise
 * it shows the prompt and stamps the time, but only if shouldShowNotification passes. The
 * timestamp kept in PersistenceManager limits the prompt to once per day. The connection listener
 * is registered in onAppInitialize, so it only hears changes after that call.
 */
package com.garnoto.tile.notification

import android.text.format.DateUtils
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import timber.log.Timber

class LocationPermissionsRequestManager(private val tileClock: TileClock,
                                        private val authenticationDelegate: AuthenticationDelegate,
                                        private val permissionsNotificationDelegate: NotificationsDelegate,
                                        private val persistenceManager: PersistenceManager,
                                        private val locationConnectionChangedManager: LocationConnectionChangedManager,
                                        private val locationPermissionHelper: LocationPermissionHelperImpl,
                                        private val tagManager: TagManagerImpl) : LocationPermissionsRequestDelegate, AppLifecycleObject {

    private val locationConnectionChangedListener = LocationConnectionChangedListenerImpl()

    override fun onAppInitialize() {
        locationConnectionChangedManager.addListener(locationConnectionChangedListener)
    }

    override fun onAppStart() {
        // In battery saving mode the start-up path never shows the prompt, whatever the timing.
        if (locationPermissionHelper.isBatterySavingMode) {
            with(permissionsNotificationDelegate) {
                onNotificationPromptDismissed()
                onNotificationSettingsOpened()
            }
        } else {
            if (shouldShowNotification()) {
                Timber.i("Showing Notification...")
                permissionsNotificationDelegate.onPermissionPromptShown()
                // Stamping after showing is what makes shouldShowNotification return false for the
                // next day.
                markNotificationDisplayed()
            }
        }
    }

    /**
     * All three conditions must hold. The difference must be strictly greater than a day: if the
     * last display was at 1_000 and now is 1_000 + DAY_IN_MILLIS, the difference equals the day,
     * so the result is false, and one millisecond later it is true. The user must also be logged
     * in with no tag available.
     */
    override fun shouldShowNotification(): Boolean {
        val currentTime = tileClock.currentTimeMillis()
        val lastTimeNotificationDisplayed = persistenceManager.getLastTimeLocationPermissionNotificationDisplayed()

        return currentTime - lastTimeNotificationDisplayed > DateUtils.DAY_IN_MILLIS &&
                authenticationDelegate.isLoggedIn &&
                !tagManager.isTagAvailable
    }

    override fun markNotificationDisplayed() {
        val currentTime = tileClock.currentTimeMillis()
        persistenceManager.setLastTimeLocationPermissionNotificationDisplayed(currentTime)
    }

    private inner class LocationConnectionChangedListenerImpl : LocationConnectionChangedListener {
        override fun onConnectionChanged(locationConnected: Boolean) {
            if (locationConnected) {
                with(permissionsNotificationDelegate) {
                    onNotificationPromptDismissed()
                    onNotificationSettingsOpened()
                }
            } else if (shouldShowNotification()) {
                Timber.i("Showing Notification...")
                permissionsNotificationDelegate.onPermissionPromptShown()
                markNotificationDisplayed()
            }
        }
    }
}
