/*
 * Reports to settings whether a free battery offer is available.
 */
package com.pelsaza.tile_settings.delegates

interface FreeBatteryManagerDelegate {
    fun isFreeBatteryAvailable(): Boolean
}
