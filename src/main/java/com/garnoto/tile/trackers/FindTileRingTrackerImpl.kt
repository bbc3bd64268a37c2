/*
 * Tracks each ring request per tile id, from start to outcome, and reports FIND_TILE_START and
 * FIND_TILE_STOP events to Dcs. startRing stores a RingInfo keyed by tile id and posts a
 * one-minute SetupTimeoutAction on the handler. The outcome comes from one of three paths while
 * result is still null: SUCCESS from the tile listener registered in init, CANCEL from cancelRing,
 * or FAIL from the timeout. Each path sets the result and then calls reportFindTileStart.
 * onTileRingEnded sends the stop event and drops the entry. ringInfos and timeouts are shared
 * between these public methods, the handler callback and the listener.
 */
package com.garnoto.tile.trackers

import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEnums.Result
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.common.UuidFactory

import java.util.Locale

class FindTileRingTrackerImpl(
    val handler: TileHandler,
    val tileClock: TileClock,
    val nodeCache: NodeCache,
    val uuidFactory: UuidFactory,
    val tileDeviceCache: TileDeviceCache,
    tilesListeners: TilesListeners
) : FindTileRingTracker {

    /**
     * Holds the data relating to and event of a user requesting we ring
     * a tile, as it relates to DCS. We hold onto this in case of successes and
     * fails
     */
    class RingInfo(
        val ringId: String,
        val source: String?,
        var screen: String?,
        val senderUuid: String?
    ) {
        /**
         * Stays 0 unless onTileRinging records a success, and the stop event's duration is the
         * current time minus this value.
         */
        var successTime: Long = 0L
        /**
         * Null means the ring is still pending. Once it is set, cancelRing and onTileRinging
         * ignore further calls for the tile.
         */
        var result: Result? = null
    }

    /**
     * Keyed by tile id. While an entry exists, startRing ignores new starts for that tile.
     */
    val ringInfos: HashMap<String, RingInfo> = hashMapOf()
    /**
     * Keeps the Runnable returned by postDelayed so that cancelTimeout can remove it from the
     * handler later.
     */
    val timeouts: HashMap<String, Runnable> = hashMapOf()

    init {
        // Registered at construction, so ring events are observed before any startRing call. The
        // inner listener reads and mutates this instance's maps.
        tilesListeners.registerListener(FindTileTrackerTileListener())
    }

    override fun startRing(tileId: String, source: String?, screen: String?, senderUuid: String?) {
        // Simple check to make sure that a start doesnt come in without a stop.
        if (ringInfos.containsKey(tileId)) {
            // If we already have a start, do not let the info get overwritten. If
            // youwant to overwrite the start for some reason, stop first.
            return
        }

        // A fresh ring id is generated per start, and it links the START event to the later STOP
        // event for the same ring.
        val ringId = uuidFactory.generateUuid()
        ringInfos[tileId] = RingInfo(ringId, source, screen, senderUuid)

        // Listen for timeout
        cancelTimeout(tileId)
        // The earlier cancelTimeout keeps at most one pending timeout per tile. If nothing
        // resolves the ring within 60,000 ms, SetupTimeoutAction marks it FAIL and reports it.
        timeouts[tileId] = handler.postDelayed(SETUP_REQUEST_TIMEOUT_TIME, SetupTimeoutAction(this, tileId))
    }

    override fun cancelRing(tileId: String) {
        // The timeout is cleared even when no RingInfo exists, so that a leftover timeout cannot
        // fire later.
        cancelTimeout(tileId)

        val ringInfo = ringInfos[tileId] ?: return
        // A ring that already succeeded or failed is left alone, and its entry stays for the
        // ring-ended stop event.
        if (ringInfo.result != null) {
            return
        }

        // set result and report to dcs
        ringInfo.result = Result.CANCEL
        // The entry must still be in ringInfos here, because reportFindTileStart looks it up; it
        // is removed only afterwards.
        reportFindTileStart(tileId)
        ringInfos.remove(tileId)
    }

    fun cancelTimeout(tileId: String) {
        val timeout = timeouts.remove(tileId)
        timeout?.let { handler.removeCallbacks(it) }
    }

    /**
     * Sends nothing if nodeCache has no node for the id or if no RingInfo exists. A missing tile
     * device only leaves mac_address null.
     */
    fun reportFindTileStart(tileUuid: String) {
        val node = nodeCache.getTileById(tileUuid) ?: return
        val tileDevice = tileDeviceCache.findTileDevice(null, tileUuid)
        val ringInfo = ringInfos[tileUuid]

        ringInfo?.let {
            val builder = Dcs.createEvent("FIND_TILE_START", "UserAction", "B")
            builder.put("ring_id", it.ringId)
            builder.put("tile_id", tileUuid)
            builder.put("mac_address", tileDevice?.macAddress)
            builder.put("tile_type", node.nodeType.name)
            builder.put("source", it.source)
            builder.put("screen", it.screen)
            builder.put("sender_uuid", it.senderUuid)
            // The enum name is lowercased, for example Result.CANCEL becomes "cancel". It is null
            // while the ring is pending.
            builder.put("result", it.result?.name?.lowercase(Locale.US))
            builder.put("timestamp", tileClock.currentTimeMillis())
            builder.put("firmware_version", node.firmwareVersion)
            builder.put("archetype_code", node.archetypeCode)
            builder.put("product_code", node.productCode)
            builder.send()
        }
    }

    private inner class FindTileTrackerTileListener : TilesListener {

        override fun onTileRinging(tileUuid: String) {
            if (tileUuid == null) {
                return
            }
            // Only a pending ring is marked SUCCESS. Unknown tiles and rings that already have a
            // result are ignored.
            val ringInfo = ringInfos[tileUuid] ?: return
            if (ringInfo.result != null) {
                return
            }

            // set result and success time, report to dcs
            ringInfo.result = Result.SUCCESS
            ringInfo.successTime = tileClock.currentTimeMillis()
            reportFindTileStart(tileUuid)
            // The timeout is cancelled after the success is reported, so it cannot later overwrite
            // SUCCESS with FAIL. The entry is kept until the ring ends.
            cancelTimeout(tileUuid)
        }

        /**
         * The stop event is sent only when a RingInfo exists and the node is found. The entry is
         * removed either way.
         */
        override fun onTileRingEnded(tileUuid: String, source: TileRingManager.RingEndSource?) {
            if (ringInfos[tileUuid] == null) {
                return
            }
            val node = nodeCache.getTileById(tileUuid)
            if (node != null) {
                val tileDevice = tileDeviceCache.findTileDevice(null, tileUuid)
                val ringInfo = ringInfos[tileUuid]

                ringInfo?.let {
                    // report to dcs
                    val builder = Dcs.createEvent("FIND_TILE_STOP", "UserAction", "B")
                    builder.put("ring_id", it.ringId)
                    builder.put("tile_id", tileUuid)
                    builder.put("mac_address", tileDevice?.macAddress)
                    builder.put("tile_type", node.nodeType.name)
                    builder.put("source", it.source)
                    builder.put("screen", it.screen)
                    builder.put("sender_uuid", it.senderUuid)
                    builder.put("timestamp", tileClock.currentTimeMillis())
                    builder.put("volume", node.volume.lowercase(Locale.US))
                    // For example, a success at 1,000 ms and an end at 6,000 ms give a duration of
                    // 5,000.
                    builder.put("duration", tileClock.currentTimeMillis() - it.successTime)
                    builder.put("firmware_version", node.firmwareVersion)
                    builder.put("archetype_code", node.archetypeCode)
                    builder.put("product_code", node.productCode)
                    builder.send()
                }
            }

            // Removing the entry frees the tile id, so the next startRing is accepted.
            ringInfos.remove(tileUuid)
        }
    }

    companion object {
        private const val SETUP_REQUEST_TIMEOUT_TIME = 60 * 1000L // 1 minute (in ms)
    }
}
