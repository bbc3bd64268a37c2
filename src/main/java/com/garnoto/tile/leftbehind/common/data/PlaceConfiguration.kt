package com.garnoto.tile.leftbehind.common.data

/**
 * Configuration for a specific place.
 */
data class PlaceConfiguration(
        var status: String = "ENABLED"
)
