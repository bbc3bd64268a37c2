/*
 * Carries one proximity reading for a tile: raw, calibrated and smoothed RSSI, a level, and two
 * elapsed-time values.
 */
package com.pelsaza.android.ble.proximity

import com.pelsaza.android.ble.rssi.RssiType

public data class ProximityStateEvent(
  public val tileId: String,
  public val type: RssiType,
  public val rawRssi: Float,
  public val calibratedRssi: Float,
  public val smoothRssi: Float,
  public val level: Int,
  public val elapsedMillis: Long,
  public val avgElapsedMillis: Long
)
