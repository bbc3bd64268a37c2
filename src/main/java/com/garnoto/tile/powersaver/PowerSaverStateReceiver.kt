/*
 * Watches the system power-save mode. On each change it either shows a notification, at most once
 * per 12 hours, or resets the notification state, and then notifies power-saver listeners on their
 * executor. The show time and a show count are kept in tile preferences. Creating an instance both
 * injects its fields and registers it for the broadcast.
 */
package com.garnoto.tile.powersaver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import com.garnoto.tile.TileApplication
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.android.time.TileClock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PowerSaverStateReceiver : BroadcastReceiver() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var notificationsDelegate: NotificationsDelegate

    @Inject
    lateinit var tileClock: TileClock

    @Inject
    lateinit var powerManager: PowerManager

    @Inject
    lateinit var powerSaverPersistManager: PowerSaverPersistManager

    @Inject
    lateinit var powerSaverFeatureManager: PowerSaverFeatureManager

    @Inject
    lateinit var powerSaverChangeListeners: PowerSaverChangeListeners

    init {
        // Injection must run before registering, since context is a lateinit field filled here.
        TileApplication.appComponent().injectPowerSaverStateReceiver(this)
        val intentFilter = IntentFilter().apply {
            addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        }
        context.registerReceiver(this, intentFilter)
    }

    fun updatePowerSaverNotification() {
        val showNotification =
            if (powerManager.isPowerSaveMode) {
                // A missing timestamp reads as 0, so the first time in power-save mode passes the
                // check; after a show at time T, a change at T plus 5 hours does not.
                val timeWhenShown = powerSaverPersistManager.sharedPreferences
                    .getLong("TIME_WHEN_POWER_SAVER_NOTIFICATION_SHOWN", 0L)
                (tileClock.currentTimeMillis() - timeWhenShown) >= TimeUnit.HOURS.toMillis(12)
            } else {
                false
            }
        if (showNotification) {
            notificationsDelegate.showNotificationPermission()
            val now = tileClock.currentTimeMillis()
            powerSaverPersistManager.sharedPreferences.edit()
                .putLong("TIME_WHEN_POWER_SAVER_NOTIFICATION_SHOWN", now)
                .apply()
            // The count is read and then written back plus one in a separate edit.
            val notifShownCount = powerSaverPersistManager.sharedPreferences
                .getInt("power_saver_notif_shown_count", 0)
            powerSaverPersistManager.sharedPreferences.edit()
                .putInt("power_saver_notif_shown_count", notifShownCount + 1)
                .apply()
        } else {
            // Reached when power save is off or the 12-hour gap has not yet passed.
            notificationsDelegate.resetNotificationState()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED == intent.action) {
            updatePowerSaverNotification()
            // The notification update runs on the broadcast's thread; listeners run afterwards on
            // the work executor.
            powerSaverChangeListeners.workExecutor.execute {
                powerSaverChangeListeners.getIterable().forEach { it.onPowerSaverChanged() }
            }
        }
    }
}
