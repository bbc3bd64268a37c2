package com.garnoto.tile.leftbehind.common.data

/**
 * Stores the configuration for an associated tile.
 */
data class TileUuidToSeparationAlertConfiguration(
    // enables or disables left behind alerts
    var isSmartAlertsEnabled: Boolean = false,
    // enables or disables separation alerts
    var isSeparationAlertsEnabled: Boolean = true,
    // Map <trusted place id, PlaceConfiguration>
    val placeIdToConfig: MutableMap<String, PlaceConfiguration> = mutableMapOf()
)
