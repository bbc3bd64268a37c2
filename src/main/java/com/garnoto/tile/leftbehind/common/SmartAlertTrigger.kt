/*
 * Carries the location, dwell timestamp and type; trigger defaults to "GEOFENCE".
 */
package com.garnoto.tile.leftbehind.common

import com.pelsaza.android.data.table.SmartAlertLocation

data class SmartAlertTrigger(
    val smartAlertLocation: SmartAlertLocation,
    val timestamp: Long,
    val type: String,
    val trigger: String = "GEOFENCE",
    )
