package com.pelsaza.android.ble.trigger

import com.pelsaza.android.time.TileClock

internal class BleAdvertiserTracker(
    private val tileClock: TileClock
) {
    /**
     * Starts null and holds at most one BleAdvertiserInfo at a time.
     */
    var info: BleAdvertiserInfo? = null
}
