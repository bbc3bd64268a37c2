package com.garnoto.tile.batterymodel

import android.content.Context
import android.content.SharedPreferences
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.BleAccessHelper
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import javax.inject.Inject

/**
 * Tracks whether this phone reports location updates (BLE can be used: adapter there, location
 * ready, user signed in) and has IsReportingLocationUpdatesJob send the state whenever it differs
 * from the one last sent.
 */
class IsReportingLocationUpdatesManager @Inject constructor(
    private val context: Context,
    private val bleAccessHelper: BleAccessHelper,
    private val api: IsReportingLocationUpdatesApi,
    private val sharedPreferences: SharedPreferences,
    private val scheduler: IsReportingLocationUpdatesJob.Scheduler,
    private val authenticationDelegate: AuthenticationDelegate
) : AppLifecycleObject {

    fun isReportingLocationUpdates(): Boolean = bleAccessHelper.canAccessBle()

    /**
     * Schedules a send when signed in and the state was never sent or has changed since.
     */
    fun checkState() {
        if (!authenticationDelegate.isLoggedIn) {
            return
        }
        val current = isReportingLocationUpdates()
        if (!sharedPreferences.contains(KEY_LAST_SENT) ||
            sharedPreferences.getBoolean(KEY_LAST_SENT, false) != current
        ) {
            scheduler.scheduleJob()
        }
    }

    /**
     * Sends the current state (blocking); remembers it once the server took it.
     */
    fun sendState(): Boolean {
        val current = isReportingLocationUpdates()
        val sent = api.putIsReportingLocationUpdates(current)
        if (sent) {
            sharedPreferences.edit().putBoolean(KEY_LAST_SENT, current).apply()
        }
        return sent
    }

    override fun onAppStart() {
        checkState()
    }

    override fun onAppForeground() {
        checkState()
    }

    override fun onLogIn(userId: String) {
        checkState()
    }

    override fun onBluetoothEnabled() {
        checkState()
    }

    override fun onBluetoothDisabled() {
        checkState()
    }

    override fun onLogOut() {
        sharedPreferences.edit().remove(KEY_LAST_SENT).apply()
    }

    companion object {
        private const val KEY_LAST_SENT = "is_reporting_location_updates_last_sent"
    }
}
