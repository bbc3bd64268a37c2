package com.pelsaza.android.ble.trigger

import com.pelsaza.android.time.TileClock

internal class BleAdvertiserTracker(
    private val tileClock: TileClock
) {
    /**
     * Starts null and holds at most one BleAdvertiserInfo at a time.
     */
    var info: BleAdvertiserInfo? = null

    /** A new advertisement starts now; it replaces the info of the previous one. */
    fun onAdvertiseStarted() {
        info = BleAdvertiserInfo(tileClock.currentTimeMillis())
    }

    /** The platform answered the start of the current advertisement. */
    fun onAdvertiseOutcome(outcome: Outcome) {
        info?.outcome = outcome
    }

    /** The current advertisement ended now (stopped, or failed to start). */
    fun onAdvertiseEnded() {
        info?.endTs = tileClock.currentTimeMillis()
    }
}
