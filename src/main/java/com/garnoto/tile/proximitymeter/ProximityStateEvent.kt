/*
 * Immutable data class holding one tile's RSSI reading in raw, calibrated and smoothed forms, with
 * a level and timings.
 */
package com.garnoto.tile.proximitymeter

import com.garnoto.tile.rssi.RssiType

data class ProximityStateEvent(
    val tileId: String,
    val type: RssiType,
    val rawRssi: Float,
    val calibratedRssi: Float,
    val smoothRssi: Float,
    val level: Int,
    val elapsedMillis: Long,
    val avgElapsedMillis: Long
)
