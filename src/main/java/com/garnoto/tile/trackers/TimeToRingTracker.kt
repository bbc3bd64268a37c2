package com.garnoto.tile.trackers

import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.common.TileHandler
import java.util.concurrent.Executor

/**
 * Measures how long a ring takes from the user's click to the Tile ringing (or to a cancel or a
 * timeout) and sends one USER_DID_ATTEMPT_TO_RING_TILE event per attempt through RingEventRunnable.
 */
class TimeToRingTracker(
    private val dateProvider: DateProvider,
    private val tileHandler: TileHandler,
    private val executor: Executor,
    tilesListeners: TilesListeners,
    private val tileSeenListeners: TileSeenListeners,
    private val tileDeviceDb: TileDeviceDb,
    private val findTileRingTracker: FindTileRingTracker
) {
    enum class Outcome {
        SUCCESS,
        CANCEL,
        TIMEOUT
    }

    class RingInfo(val tileId: String, val screenName: String, val clickTime: Long) {
        var timeClickToStartConnection: Long = 0L
        var timeClickToConnect: Long = 0L
        var timeConnectToRequest: Long = 0L
        var timeRequestToRing: Long = 0L
        var timeClickToRing: Long = 0L
        var timeClickToCancel: Long = 0L
        var outcome: Outcome = Outcome.TIMEOUT
        var outcomeReason: String = ""
        var numberDisconnects: Int = 0
        var numberUnknownGattErrors: Int = 0
        var numberGattFailureErrors: Int = 0
    }

    /**
     * Keyed by tile id; an entry lives from startTracking until the ring, a cancel or the timeout.
     */
    private val ringInfos: HashMap<String, RingInfo> = hashMapOf()
    private val timeouts: HashMap<String, Runnable> = hashMapOf()

    init {
        tilesListeners.registerListener(object : TilesListener {
            override fun onTileRinging(tileUuid: String) {
                trackRingSuccess(tileUuid)
            }
        })
    }

    /**
     * A second start for a tile that is still tracked is ignored, so the first click time stays.
     */
    @Synchronized
    fun startTracking(tileId: String?, screenName: String?) {
        if (tileId == null || ringInfos.containsKey(tileId)) {
            return
        }
        ringInfos[tileId] = RingInfo(tileId, screenName ?: "", dateProvider.uptimeMillis())
        timeouts.remove(tileId)?.let { tileHandler.removeCallbacks(it) }
        timeouts[tileId] = tileHandler.postDelayed(RING_TIMEOUT_MS) { finish(tileId, Outcome.TIMEOUT, "timeout") }
    }

    @Synchronized
    fun trackRingSuccess(tileId: String?) {
        val ringInfo = ringInfos[tileId] ?: return
        ringInfo.timeClickToRing = dateProvider.uptimeMillis() - ringInfo.clickTime
        finish(ringInfo.tileId, Outcome.SUCCESS, null)
    }

    @Synchronized
    fun trackCancel(tileId: String?, reason: String?) {
        val ringInfo = ringInfos[tileId] ?: return
        ringInfo.timeClickToCancel = dateProvider.uptimeMillis() - ringInfo.clickTime
        finish(ringInfo.tileId, Outcome.CANCEL, reason)
    }

    @Synchronized
    private fun finish(tileId: String, outcome: Outcome, reason: String?) {
        timeouts.remove(tileId)?.let { tileHandler.removeCallbacks(it) }
        val ringInfo = ringInfos.remove(tileId) ?: return
        ringInfo.outcome = outcome
        ringInfo.outcomeReason = reason ?: ""
        executor.execute(RingEventRunnable(ringInfo))
    }

    companion object {
        const val RING_TIMEOUT_MS = 60_000L
    }
}
