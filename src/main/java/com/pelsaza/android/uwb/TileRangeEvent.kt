/*
 * Holds one ranging sample for a tile; azimuth and elevation stay null when the position did not
 * include them.
 */
package com.pelsaza.android.uwb

data class TileRangeEvent(val tileId: String, val elapsedRealtimeNanos: Long,
                          val distance: Float, val azimuth: Float?, val elevation: Float?)
