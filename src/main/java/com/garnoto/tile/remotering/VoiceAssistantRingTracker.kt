/*
 * Measures how long each stage of a voice or smart-home ring takes, as milliseconds after the
 * moment markTileRang records. markTileRang creates a RingInfo keyed by tile id and posts a setup
 * timeout, and the mark, handle and zero methods and the inner Listener callbacks then fill in
 * stage times. Calls for a tile with no RingInfo do nothing. An attempt ends when onTileRinging
 * reports success or when VoiceAssistantRingTrackerSetupTimeout fires, and both paths go through
 * logVoiceAssistantRingEvent. That method removes the entry and passes it to a RingTask on
 * workExecutor. The timeout class reads and changes both maps directly.
 */
package com.garnoto.tile.remotering

import android.content.Context
import com.garnoto.tile.R
import com.garnoto.tile.ble.TileSeenListener
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.pelsaza.android.analytics.dcs.DcsEnums
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.kotlin.formatTimestampDefault
import java.util.Locale
import java.util.concurrent.Executor

class VoiceAssistantRingTracker(
    val clock: TileClock,
    val handler: TileHandler,
    val workExecutor: Executor,
    tilesListeners: TilesListeners,
    tileConnectionChangedListeners: TileConnectionChangedListeners,
    tileSeenListeners: TileSeenListeners,
    val tileDeviceDb: TileDeviceDb,
    val notificationsDelegate: NotificationsDelegate,
    val context: Context,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager,
) {
    /**
     * Each time field stays null until its stage is seen. The result stays FAILURE unless
     * onTileRinging sets SUCCESS, so an attempt ended by the timeout is reported as a failure.
     */
    class RingInfo(val tileId: String, val timestampPush: Long) {
        var timeToFocus: Long? = null
        var timeToStopFocus: Long? = null
        var timeToMqttSubscribe: Long? = null
        var timeToMqttOnSubscribed: Long? = null
        var timeToMqttControlStatusRequest: Long? = null
        var timeToBleConnect: Long? = null
        var timeToMqttRingRequest: Long? = null
        var timeToBleRequestRing: Long? = null
        var timeToStartBleConnect: Long? = null
        var timeToTimeout: Long? = null
        var timeToRing: Long? = null
        var result: DcsEnums.Result = DcsEnums.Result.FAILURE
    }

    /**
     * Holds at most one attempt per tile id. A new markTileRang replaces an older entry without
     * reporting it.
     */
    val ringInfos = HashMap<String, RingInfo>()
    /**
     * Holds the posted timeout for each tile so that ringing, tearDown or a new ring can cancel
     * it.
     */
    val timeoutRunnables = HashMap<String, Runnable>()

    inner class Listener : TilesListener, TileConnectionChangedListener,
        TileSeenListener {
        override fun onTileConnected(tileId: String) {
            val info = ringInfos[tileId] ?: return
            val now = clock.currentTimeMillis()
            // For example, a push stamped at 1000 and a connect seen at 3500 give timeToBleConnect
            // = 2500.
            val elapsedTime = now - info.timestampPush
            info.timeToBleConnect = elapsedTime
        }

        override fun onTileLost(tileId: String?) {
            // A null id and an untracked tile are both ignored.
            val info = ringInfos[tileId ?: return] ?: return
            val now = clock.currentTimeMillis()
            val elapsedTime = now - info.timestampPush
            info.timeToBleRequestRing = elapsedTime
        }

        override fun onTileRinging(tileId: String) {
            val info = ringInfos[tileId] ?: return
            // The timeout is cancelled before reporting, so it is not left posted for an attempt
            // that already succeeded.
            timeoutRunnables.remove(tileId)?.let {
                handler.removeCallbacks(it)
            }

            val now = clock.currentTimeMillis()
            val elapsedTime = now - info.timestampPush

            info.apply {
                result = DcsEnums.Result.SUCCESS
                timeToRing = elapsedTime
                // This removes the entry, so later callbacks for this tile are ignored until the
                // next markTileRang.
                logVoiceAssistantRingEvent(tileId)
            }
        }

        override fun onTileRemoved(tileId: String) {
            // The reported id is resolved to a tile through the device database.
            val info = ringInfos[tileDeviceDb.getTile(tileId, "")?.tileId ?: return] ?: return
            val now = clock.currentTimeMillis()
            val elapsedTime = now - info.timestampPush
            info.timeToStartBleConnect = elapsedTime
        }
    }

    init {
        val listener = Listener()
        tilesListeners.registerListener(listener)
        tileConnectionChangedListeners.registerListener(listener)
        tileSeenListeners.registerListener(listener)
    }

    fun logVoiceAssistantRingEvent(tileId: String) {
        // Removing the entry first means each attempt is reported once, and a second call for the
        // same tile returns here.
        val info = ringInfos.remove(tileId) ?: return
        val resultString = info.result.name.lowercase(Locale.US)

        // The developer notification is shown only while this debug flag is on, and the analytics
        // path below runs either way.
        if (debugOptionsFeatureManager.isFlagEnabled("show_voice_assistant_notifications")) {
            notificationsDelegate.notifyDev(
                context.getString(R.string.dev_voice_assistant_notif_title),
                context.getString(
                    R.string.dev_voice_assistant_notif_body_ring_outcome,
                    formatTimestampDefault(clock.currentTimeMillis()),
                    resultString
                )
            )
        }

        logEvent("CLOUD_RING_START", "TileAppSystem", "C") {
            bundle.put("tile_id", tileId)
        }
        // RingTask does the logging and the event send on the executor rather than on the calling
        // thread.
        workExecutor.execute(
            RingTask(info)
        )
    }

    /**
     * Returns null when the tile is not tracked, and otherwise returns the milliseconds elapsed
     * since its push timestamp.
     */
    private fun elapsed(tileId: String): Long? =
        ringInfos[tileId]?.let { clock.currentTimeMillis() - it.timestampPush }

    /** The MQTT channel of [tileId] is subscribed. */
    fun handleRingingRequested(tileId: String) {
        ringInfos[tileId]?.timeToMqttOnSubscribed = elapsed(tileId)
    }

    /** A ring request for [tileId] arrived over MQTT. */
    fun handleMqttRingRequest(tileId: String) {
        ringInfos[tileId]?.timeToMqttRingRequest = elapsed(tileId)
    }

    /** A control status request for [tileId] arrived over MQTT. */
    fun handleMqttControlStatusRequest(tileId: String) {
        ringInfos[tileId]?.timeToMqttControlStatusRequest = elapsed(tileId)
    }

    /** The MQTT channel of [tileId] went down: its pending timeout is dropped. */
    fun tearDown(tileId: String) {
        timeoutRunnables.remove(tileId)?.let { handler.removeCallbacks(it) }
    }

    /**
     * A ring for [tileId] came in on [channel]: on a voice or smart-home channel tracking starts
     * now, and the setup times out after [SETUP_TIMEOUT_MS] unless the tile rings first. A ring on
     * any other channel is not tracked.
     */
    fun markTileRang(tileId: String, channel: String?) {
        // A ring on another channel returns before any state changes, so the later stage calls for
        // that tile find no entry.
        if (!RemoteRingUtil.isSmartHomeChannel(channel)) return
        // Cancelling the earlier timeout is needed because it would otherwise find the new entry
        // and end the new attempt early.
        timeoutRunnables.remove(tileId)?.let { handler.removeCallbacks(it) }
        ringInfos[tileId] = RingInfo(tileId, clock.currentTimeMillis())
        val timeout = VoiceAssistantRingTrackerSetupTimeout(this, tileId)
        // The Runnable returned by postDelayed is stored so that it can be removed later. For
        // example, a ring marked at 10000 that never rings is timed out at about 40000.
        timeoutRunnables[tileId] = handler.postDelayed(SETUP_TIMEOUT_MS) { timeout.invoke() }
    }

    /** The tile is already connected: focus and BLE connect take no time. */
    fun zeroTimesMeasurements(tileId: String) {
        // This only applies to a tracked tile, and it overwrites any times already recorded for
        // these stages.
        ringInfos[tileId]?.apply {
            timeToFocus = 0L
            timeToStopFocus = 0L
            timeToStartBleConnect = 0L
            timeToBleConnect = 0L
        }
    }

    fun markFocusingOnTile(tileId: String) {
        ringInfos[tileId]?.timeToFocus = elapsed(tileId)
    }

    /** The MQTT channel is already subscribed: subscribing takes no time. */
    fun zeroMqttSubscriptionMeasurements(tileId: String) {
        ringInfos[tileId]?.apply {
            timeToMqttSubscribe = 0L
            timeToMqttOnSubscribed = 0L
        }
    }

    fun markSubscribingToTile(tileId: String) {
        ringInfos[tileId]?.timeToMqttSubscribe = elapsed(tileId)
    }

    companion object {
        /**
         * The setup window in milliseconds, which is 30 seconds.
         */
        const val SETUP_TIMEOUT_MS = 30_000L
    }
}
