package com.pelsaza.android.data.table

/**
 * A TileLocation as stored on the phone: where it came from (an UpdateSource value), the server's
 * last-modified time and the result of the anomaly check, if one ran.
 */
interface LocalTileLocation : TileLocation {
    @UpdateSource
    val source: Int
    val serverLastModifiedTs: Long
    val anomalyCheckState: AnomalyCheckState?
}
