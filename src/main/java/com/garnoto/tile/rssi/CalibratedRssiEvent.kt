/*
 * Holds one RSSI reading for a tile, before and after calibration.
 */
package com.garnoto.tile.rssi

import com.pelsaza.android.ble.rssi.RssiType

data class CalibratedRssiEvent(
    val tileId: String,
    val type: RssiType,
    val rawRssi: Float,
    val calibratedRssi: Float
)
