/*
 * Holds one advertisement's start time, plus its end time and outcome once known.
 */
package com.pelsaza.android.ble.trigger

internal data class BleAdvertiserInfo(
    val startTs: Long
) {
    var endTs: Long? = null
    var outcome: Outcome? = null
}
