package com.garnoto.tile.trackers

import com.pelsaza.android.analytics.dcs.DcsEnums.Result

internal class SetupTimeoutAction(
    val tracker: FindTileRingTrackerImpl,
    val tileId: String
) : () -> Unit {
    /**
     * This runs on the handler after the delay. It reports through the tracker first, then clears
     * both map entries; if the entry is already gone, nothing is logged.
     */
    override fun invoke() {
        // A timeout should be documented as a fail.
        tracker.ringInfos[tileId]?.result = Result.FAIL
        tracker.reportFindTileStart(tileId)

        // Clean ourselves up
        tracker.ringInfos.remove(tileId)
        tracker.timeouts.remove(tileId)
    }
}
