/*
 * Keeps the nearby-device permission notification in step with the permission state. onAppStart
 * registers a change listener and runs one check. Every later foreground and every
 * permission-change callback runs the same check again. When the permission is granted, the check
 * calls onRationaleRequested. Otherwise it calls onNotificationsDisabled and persists the time,
 * but at most once per day and only for logged-in users with no tag available.
 */
package com.garnoto.tile.notification

import android.content.Context
import android.text.format.DateUtils
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tag.TagManagerImpl
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeListener
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import timber.log.Timber

class NearbyDevicePermissionRequestManager constructor(
    private val context: Context,
    private val tileClock: TileClock,
    private val authenticationDelegate: AuthenticationDelegate,
    private val notificationDelegate: NotificationsDelegate,
    private val persistenceManager: PersistenceManager,
    private val tagManager: TagManagerImpl,
    private val targetSdkHelper: AppTargetSdkHelper,
    private val nearbyPermissionNotifier: NearbyPermissionChangeNotifier
) : AppLifecycleObject {

    private val nearbyPermissionChangeListener = object : NearbyPermissionChangeListener {
        override fun onNearbyPermissionChanged() {
            showNearbyPermissionNotification()
        }
    }

    override fun onAppStart() {
        // Registering before the first check means that later permission changes also re-run
        // showNearbyPermissionNotification.
        nearbyPermissionNotifier.registerListener(nearbyPermissionChangeListener)
        showNearbyPermissionNotification()
    }

    override fun onAppForeground() {
        showNearbyPermissionNotification()
    }

    private fun showNearbyPermissionNotification() {
        if (targetSdkHelper.isNearbyDevicePermissionGranted(context)) {
            notificationDelegate.onRationaleRequested()
        } else {
            val currentTime = tileClock.currentTimeMillis()
            val lastTimeNotificationDisplayed =
                persistenceManager.getLastTimeNearbyDevicePermissionNotificationDisplayed()

            // The comparison is strictly greater than one day. With a last display at 5_000 and
            // now at 5_000 + DAY_IN_MILLIS, nothing is shown yet.
            if (currentTime - lastTimeNotificationDisplayed > DateUtils.DAY_IN_MILLIS &&
                authenticationDelegate.isLoggedIn && !tagManager.isTagAvailable
            ) {
                Timber.i("Showing Nearby Device Denial Notification...")
                notificationDelegate.onNotificationsDisabled()
                // The clock is read again here, so the stored time can be slightly later than
                // currentTime used in the comparison.
                persistenceManager.setLastTimeNearbyDevicePermissionNotificationDisplayed(
                    tileClock.currentTimeMillis()
                )
            }
        }
    }
}
