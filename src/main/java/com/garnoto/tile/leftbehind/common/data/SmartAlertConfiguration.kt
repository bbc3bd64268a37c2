/*
 * Holds per-tile smart alert settings keyed by associated tile uuid; defaultConfiguration is one
 * empty instance.
 */
package com.garnoto.tile.leftbehind.common.data

data class SmartAlertConfiguration(
    // Map <associated tile uuid, TileUuidToSeparationAlertConfiguration>
    val tileIdToConfig: MutableMap<String, TileUuidToSeparationAlertConfiguration> = mutableMapOf(),
)

internal val defaultConfiguration =
    SmartAlertConfiguration()
