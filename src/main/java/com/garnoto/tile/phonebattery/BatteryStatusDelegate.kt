/*
 * Contract for reading the phone's last known battery level as an integer.
 */
package com.garnoto.tile.phonebattery

interface BatteryStatusDelegate {
    fun getBatteryLevel(): Int
}
