/*
 * Immutable data holder grouping a tile's hashed id, id, version and trigger fields.
 */
package com.pelsaza.android.ble.scan

data class TileTriggerScanResult(

  val hashedId: String,
  val tileId: String,
  val version: Int,
  val triggerAck: Boolean,
  val triggerChallenge: String
)
