/*
 * Callback that receives each battery reading: a level and a charging flag.
 */
package com.garnoto.tile.phonebattery

interface BatteryStatusListener {
    fun onBatteryStatusChanged(batteryLevel: Int, isCharging: Boolean)
}
