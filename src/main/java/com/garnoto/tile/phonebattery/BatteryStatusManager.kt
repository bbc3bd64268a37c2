/*
 * Keeps the last battery reading in tile preferences and returns it as the battery level. On app
 * start it hands its inner listener to the receiver and then starts the receiver, whose readings
 * are written through that listener.
 */
package com.garnoto.tile.phonebattery

import android.content.SharedPreferences
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.sharedprefs.TilePrefs

class BatteryStatusManager(
    @TilePrefs private val sharedPreferences: SharedPreferences,
    private val batteryStatusReceiver: BatteryStatusReceiver
) : BatteryStatusDelegate, AppLifecycleObject {

    private val batteryStatusListener = BatteryStatusListenerImpl()

    /**
     * Returns last seen battery level (0-100).
     * -1 means no battery info
     */
    override fun getBatteryLevel(): Int {
        return sharedPreferences.getInt("last_seen_battery_level", -1)
    }

    override fun onAppStart() {
        // The listener must be set first, because registering delivers the current reading at once
        // and a missing listener would drop it.
        batteryStatusReceiver.setBatteryStatusListener(batteryStatusListener)
        batteryStatusReceiver.resetBatteryStatusListener()
    }

    inner class BatteryStatusListenerImpl : BatteryStatusListener {
        override fun onBatteryStatusChanged(batteryLevel: Int, isCharging: Boolean) {
            sharedPreferences.edit().putBoolean("last_seen_charge_state", isCharging).apply()
            sharedPreferences.edit().putInt("last_seen_battery_level", batteryLevel).apply()
        }

    }

}
