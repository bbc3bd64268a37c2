/*
 * Converts battery readings into a whole percentage and tells whether a status code counts as
 * charging. The functions are exposed to Java as BatteryUtils.
 */
@file:JvmName("BatteryUtils")

package com.garnoto.tile.phonebattery

import android.os.BatteryManager
import kotlin.math.ceil

/**
 * Rounds up, so level 37 with scale 200 gives 18.5, which becomes 19.
 */
fun batteryPercent(level: Float, scale: Float): Int =
    ceil(level * 100 / scale).toInt()

fun isCharging(status: Int): Boolean {
    // A full battery counts as charging.
    return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
}
