package com.pelsaza.android.ble.trigger

/**
 * What a tile's trigger scan result gives: its hashed id, the 16-byte trigger hash key (hex), the
 * tile's current trigger challenge and its ack flag. Equality covers all four, so a repeated scan
 * of the same advertisement compares equal.
 */
data class TileTriggerData(
    val hashedId: String,
    val key: String,
    val challenge: String,
    val triggerAck: Boolean
)
