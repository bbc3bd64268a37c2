/*
 * Turns battery-changed broadcasts into a percentage and a charging flag, and passes them to one
 * settable listener. When it registers itself, it also processes the current sticky battery intent
 * right away, and every later broadcast goes through the same conversion.
 */
package com.garnoto.tile.phonebattery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import timber.log.Timber
import kotlin.math.ceil

class BatteryStatusReceiver(
    private val context: Context
) : BroadcastReceiver() {

    private var batteryStatusListener: BatteryStatusListener? = null

    fun setBatteryStatusListener(batteryStatusListener: BatteryStatusListener) {
        this.batteryStatusListener = batteryStatusListener
    }

    fun resetBatteryStatusListener() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // For this sticky action, registerReceiver returns the latest battery intent, or null when
        // there is none yet.
        val batteryStatus = context.registerReceiver(this, filter)
        if (batteryStatus != null) {
            processBatteryIntent(batteryStatus)
        }
    }

    fun processBatteryIntent(batteryStatus: Intent?) {
        val batteryLevel = if (batteryStatus != null) {
            val level = (batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)).toFloat()
            val scale = (batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)).toFloat()
            // The percentage rounds up: level 37 of scale 50 gives 74, and level 1 of scale 3
            // gives 33.3, which is returned as 34.
            val batteryPct = level / scale
            Timber.d("onReceive: BAT: level=$level batteryPct=$batteryPct")
            (ceil((100 * level) / scale)).toInt()
        } else {
            -1
        }

        val isCharging = if (batteryStatus != null) {
            val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // Full counts as charging, so a phone at 100 percent on the charger reports true.
            status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
        } else {
            false
        }

        batteryStatusListener?.onBatteryStatusChanged(batteryLevel, isCharging)
    }

    override fun onReceive(context: Context, intent: Intent) {
        processBatteryIntent(batteryStatus = intent)
    }

}
