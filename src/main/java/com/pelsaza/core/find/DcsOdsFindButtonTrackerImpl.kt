package com.pelsaza.core.find

import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.utils.coroutines.SerialCoroutineLauncher

/**
 * Implementation of [DcsOdsFindButtonTracker].
 * The following implementation will log DCS button data per session when a find session is stopped.
 */
class DcsOdsFindButtonTrackerImpl(
    private val tileDeviceDb: TileDeviceDb,
    private val timeProvider: TimeProvider,
    private val serialCoroutineLauncher: SerialCoroutineLauncher,
    private val tileInfoProvider: TileInfoProvider?,
) : DcsOdsFindButtonTracker {

    companion object {
        private const val TAG = "DcsOdsFindTracker"
    }

    /**
     * Set by startSession on the calling thread and read later inside the block launched by
     * stopSession.
     */
    private var sessionStartTimestamp: Long? = null
    private var productCode: String? = null
    private var findButtonShown = false
    private val logInfo = LogInfo()

    /**
     * Only moves INIT, then STARTED, then STOPPED and never resets, so each instance tracks a
     * single session.
     */
    private var state = State.INIT

    /**
     * Called when the find button should appear in the UI
     */
    fun onShowFindButton() {
        // Read before launching so the queued work records when the call happened, not when it
        // runs.
        val timestamp = timeProvider.currentTimeMillis()
        serialCoroutineLauncher.launch(TAG) {
            with(logInfo) {
                val showTimestamp = showFindButtonTimestamp
                // Keeps only the first show time. Later shows in the same session don't overwrite
                // it.
                if (showTimestamp == null) {
                    showFindButtonTimestamp = timestamp
                }
                findButtonShown = true
            }
        }
    }

    /**
     * Called when the find button should disappear from the UI
     */
    fun onHideFindButton() {
        val timestamp = timeProvider.currentTimeMillis()
        serialCoroutineLauncher.launch(TAG) {
            with(logInfo) {
                val hideTimestamp = hideFindButtonTimestamp
                if (hideTimestamp == null) {
                    hideFindButtonTimestamp = timestamp
                }
                // If the find button was previously shown, increase the churn count
                if (findButtonShown) {
                    // Only a hide that follows a show counts. For example, show, hide, show, hide
                    // gives 2, and repeated hides add nothing.
                    churnCount += 1
                }
              findButtonShown = false
            }
        }
    }

    /**
     * Call when a find session has started. Must call [startSession] first
     * before any other method.
     * @param canonicallId can be null
     */
    fun startSession(canonicallId: String?, productCode: String?) {
        // Calls after the first are ignored, even with a different id.
        if (state != State.INIT) {
            return
        }

        state = State.STARTED
        // A null id still moves the state to STARTED. stopSession then runs, but it logs nothing
        // because no start time was set.
        if (canonicallId == null) {
            return
        }
        sessionStartTimestamp = timeProvider.currentTimeMillis()
        this.productCode = productCode

        serialCoroutineLauncher.launch(TAG) {
            // A missing tile leaves RSSI and last-seen null and connected false.
            val tile = tileDeviceDb.getTile(null, canonicallId)
            logInfo.apply {
                atEntryLastSeenTimestamp = tile?.lastSeenTimestamp
                atEntryRssi = tile?.lastSeenRssi
                atEntryIsConnected = tile?.connected ?: false
            }
        }
    }

    /**
     * Calls when the find session is stopped. This is where logging will be done if data has been received.
     * Must call [startSession] before this.
     * @param canonicallId the id of the tile being found. It also
     * can be null.
     */
    fun stopSession(canonicallId: String?) {
        // Only the first stop after a start does anything. A stop before any start is ignored.
        if (state != State.STARTED) {
            return
        }

        state = State.STOPPED
        if (canonicallId == null) {
            return
        }

        val sessionEndTimestamp = timeProvider.currentTimeMillis()
        serialCoroutineLauncher.launch(TAG) {
            val tile = tileDeviceDb.getTile(null, canonicallId)
            // Local copy so the var can be smart-cast to non-null.
            val sessionStartTimestamp = sessionStartTimestamp
            if (sessionStartTimestamp != null) {
                // For example, a start at 10,000 with the tile last seen at 4,000 gives 6,000 ms.
                val atEntryLastSeenAgo =
                    logInfo.atEntryLastSeenTimestamp?.let { sessionStartTimestamp - it }
                val atEntryTimeToShowFindButton =
                    logInfo.showFindButtonTimestamp?.let { it - sessionStartTimestamp }
                val didShowFindButton = logInfo.showFindButtonTimestamp != null
                val atExitLastSeenAgo = tile?.lastSeenTimestamp?.let { sessionEndTimestamp - it }
                // For example, a start at 10,000 and an end at 25,000 give 15,000 ms.
                val timeSpentOds = sessionEndTimestamp - sessionStartTimestamp

                logEvent(
                    "DID_END_ODS_FIND_SESSION",
                ) {
                    putString("tile_id", canonicallId)
                    putString("product_code", productCode ?: "unknown")
                    putBoolean("at_entry_is_connected", logInfo.atEntryIsConnected)
                    logInfo.atEntryRssi?.let {
                        putInt("last_rssi", it)
                    }
                    putLong("at_entry_last_seen_ago", atEntryLastSeenAgo)
                    putLong("time_to_show_find_button", atEntryTimeToShowFindButton)
                    putBoolean("at_exit_is_connected", tile?.connected ?: false)
                    putLong("at_exit_last_seen_ago", atExitLastSeenAgo)
                    putLong("time_spent_ods", timeSpentOds)
                    putBoolean("did_show_find_button", didShowFindButton)
                    putInt("churn_count", logInfo.churnCount)
                    val tileDetails = (tileInfoProvider as? TileAppTileInfoProvider)
                        ?.nodeCache?.getTileById(canonicallId)
                    putLong("activation_timestamp", tileDetails?.activationTimestamp)
                    putString("fw_version",
                        (tileInfoProvider as? TileAppTileInfoProvider)
                            ?.nodeCache?.getTileById(canonicallId)?.firmwareVersion ?: "")
                }
            }

            // Runs after logging, inside the same block launched under TAG.
            serialCoroutineLauncher.removeCoroutine(TAG)
        }
    }

    /**
     * Changed only inside blocks launched under TAG.
     */
    private data class LogInfo(
        // Info on the tile when the session starts
        var atEntryIsConnected: Boolean = false,
        var atEntryRssi: Int? = null,
        var atEntryLastSeenTimestamp: Long? = null,
        // Info on the find button
        var showFindButtonTimestamp: Long? = null,
        var hideFindButtonTimestamp: Long? = null,
        var churnCount: Int = 0,
    )

    private enum class State {
        INIT, STARTED, STOPPED
    }
}
