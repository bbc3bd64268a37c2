/*
 * Tracks which Tile ids are in focus, remembers their last known MAC address, and asks the BLE
 * layer to send a command and urgently connect to each one. `focusTiles` first unfocuses any
 * focused id not in the new request, then focuses each requested id in order. Scan results can
 * move a focused Tile to a new address. `unfocus` either returns to scanning or drops the
 * addresses, then reconnects permitted Tiles after a delay. `tileIdToMacAddress` is the shared
 * record of focus, and `focusStartTimes` links a focus to the first connection attempt for
 * analytics.
 */
package com.garnoto.tile.ble

import android.os.Handler
import com.garnoto.tile.ble.connect.UserTileConnectionPolicy
import com.garnoto.tile.responsibilities.BleControlDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.ble.scan.PrivateIdScanResult
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.kotlin.Provider
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executor

/**
 * Responsible for managing focused Tiles, and attempting connections to those
 * Tiles if they are not already connected
 */
class FocusManager(
    private val tilesDelegateLazy: Lazy<TilesDelegate>,
    private val bleControlDelegateLazy: Lazy<BleControlDelegate>,
    private val tileBleClientLazy: Lazy<TileBleClient>,
    private val tileSeenListeners: TileSeenListeners,
    private val bleExecutor: Executor,
    private val userTileConnectionPolicyLazy: Lazy<UserTileConnectionPolicy>,
    private val bgHandler: Handler,
    private val dateProvider: DateProvider,
    private val tileEventProvider: Provider<Observable<TileEvent>>
) : FocusDelegate {

    /**
     * A key being present is what marks a Tile as focused; a null value means it is focused but no
     * address is known yet.
     */
    private val tileIdToMacAddress = mutableMapOf<String, String?>()

    /**
     * Holds entries only for Tiles that were disconnected when focused, keyed by id with the focus
     * start time, which doubles as the session id.
     */
    private val focusStartTimes = mutableMapOf<String, Long>()

    private val tileSeenListener =
        object : TileSeenListener {
            // Re-focuses a focused Tile whenever a scan shows it at a different address than the
            // stored one, including a stored null, with a fixed retry count of 3.
            override fun onTileSeen(privateIdScanResults: List<PrivateIdScanResult>) {
                privateIdScanResults.forEach { privateIdScanResult ->
                    val tileId = privateIdScanResult.tileId ?: return@forEach

                    if (tileIdToMacAddress.containsKey(tileId) &&
                        privateIdScanResult.macAddress != tileIdToMacAddress[tileId]
                    ) {
                        startFocus(privateIdScanResult.macAddress, tileId, 3)
                    }
                }
            }
        }

    override fun unfocus(vararg tileIds: String) {
        // `remove` returns the old value, so ids that were not focused, or were focused with a
        // null address, give null and are dropped here.
        val connectedTileAddresses = tileIds.map { tileId ->
            tileIdToMacAddress.remove(tileId)
        }.filterNotNull()

        // The ids are already removed from the map above, but when none had a known address
        // neither scanning nor the delayed reconnect is triggered.
        if (connectedTileAddresses.isEmpty()) {
            // We aren't listening for the Tile, no need to do anything
            return
        }

        // Scanning restarts only once the last focused Tile is gone; otherwise only these Tiles'
        // addresses, read from `tilesDelegate` rather than the stored map, are removed from BLE
        // control.
        if (tileIdToMacAddress.isEmpty()) {
            // Nothing left being focused on, cleanup listeners and start scanning
            tileSeenListeners.unregisterListener(tileSeenListener)
            bleControlDelegateLazy.get().startScan()
        } else {
            tileIds.mapNotNull { tileId -> tilesDelegateLazy.get().getAddress(tileId) }
                .forEach { bleControlDelegateLazy.get().removeTile(it) }
        }

        // Start up the auto connecting again
        bgHandler.postDelayed({
            // Runs 15000 ms later and connects only the unfocused Tiles that still exist and that
            // the connection policy allows.
            tileIds.mapNotNull { tileId ->
                tilesDelegateLazy.get().getTileById(tileId)
            }.filter { tile ->
                userTileConnectionPolicyLazy.get().shouldConnect(tile)
            }.forEach { tile ->
                bleControlDelegateLazy.get().connectToTile(tile.id)
            }
        }, 15000)
    }

    /**
     * For example, with A and B focused, a call for B and C first unfocuses A. The loop stops at
     * the first unknown or disabled Tile, so earlier ids in the list stay focused even though
     * false is returned.
     */
    override fun focusTiles(retryCount: Int, vararg tileIds: String): Boolean {
        unfocus(*tileIdToMacAddress.keys.filterNot { tileIds.contains(it) }.toTypedArray())

        var loadingSuccessful = true
        for (tileId in tileIds) {
            if (!tryFocusTile(tileId, retryCount)) {
                // Tile is unknown or disabled, it can't be put in the connection queue
                loadingSuccessful = false
                break
            }

        }

        if (loadingSuccessful) {
            // Reached only when every requested Tile was focused.
            bleControlDelegateLazy.get().disconnect()
        }

        return loadingSuccessful
    }

    /**
     * Tries to put the tileId in focus. Returns false if the tile is unknown or disabled by the UserTileConnectionPolicy
     */
    private fun tryFocusTile(tileId: String, retryCount: Int): Boolean {
        tilesDelegateLazy.get().getTileById(tileId)?.let { tile ->
            if (userTileConnectionPolicyLazy.get().isConnectionDisabled(tile)) {
                // Can't focus on a disabled Tile, return
                return false
            }

            // Called before the focus session is recorded, so the first `ConnectionAttempt` for
            // this focus can be matched.
            subscribeToConnectionAttempts()

            val macAddress = tilesDelegateLazy.get().getAddress(tileId)
            // A Tile that is already connected gets no session entry, so no connection-attempt
            // event is later sent for it.
            if (!tile.isConnected) {
                val focusSessionId = dateProvider.currentTimeMillis()
                focusStartTimes[tileId] = focusSessionId

                TLog.i(
                    TAG,
                    "Focus on disconnected Tile: tileId=${tile.id} macAddress=$macAddress"
                )
                val dcsEvent =
                    Dcs.createEvent("DID_FOCUS_ON_DISCONNECTED_TILE", "TileAppSystem", "C").apply {
                        updateTimestamp(focusSessionId)
                        putString("tile_id", tile.id)
                        putString("mac_address", macAddress)
                        putInt("retry_count", retryCount)
                        putLong("focus_session_id", focusSessionId)
                    }
                dcsEvent.send()
            }

            tileSeenListeners.registerListener(tileSeenListener)
            startFocus(macAddress, tileId, retryCount)

            return true
        }
        // Tile doesnt exist
        return false
    }

    /**
     * Non-null once the `ConnectionAttempt` subscription exists; this is what keeps later calls
     * from subscribing again.
     */
    private var connectionDisposable: Disposable? = null

    /**
     * Subscribe to connection attempt events. For all connection attempts found to match
     * in [focusStartTimes] send an analytics event
     */
    private fun subscribeToConnectionAttempts() {
        if (connectionDisposable != null) {
            return
        }

        // `remove` yields a session id only for the first attempt on a Tile focused while
        // disconnected, so each focus session reports at most once.
        connectionDisposable = tileEventProvider.value
            .ofType(TileEvent.ConnectionAttempt::class.java)
            .subscribe { connectionAttempt ->
                focusStartTimes.remove(connectionAttempt.tileId)?.also { focusSessionId ->
                    TLog.i(
                        TAG,
                        "Attempt to connect to focused Tile: tileId=${connectionAttempt.tileId} macAddress=${connectionAttempt.macAddress}"
                    )
                    val dcsEvent =
                        Dcs
                            .createEvent(
                                "DID_ATTEMPT_TO_CONNECT_TO_FOCUS_TILE",
                                "TileAppSystem",
                                "C"
                            ).apply {
                                updateTimestamp(connectionAttempt.timestamp)
                                putString("tile_id", connectionAttempt.tileId)
                                putString("mac_address", connectionAttempt.macAddress)
                                putLong("focus_session_id", focusSessionId)
                            }
                    dcsEvent.send()
                }
            }
    }

    /**
     * True even while the stored address is still null.
     */
    override fun isFocusedTile(tileId: String) =
        tileIdToMacAddress.containsKey(tileId)

    /**
     * Throws on every call.
     */
    override fun observeFocusTileIds(): Observable<List<String>> =
        throw IllegalAccessException("FocusManager does not support FocusDelegate.observeFocusTileIds()")

    private fun startFocus(macAddress: String?, tileId: String, retryCount: Int) {
        // With no usable address, no command or connection is started; the scan listener can
        // supply one later.
        if (macAddress.isNullOrEmpty()) {
            // Still track the tileId so that unfocus can remove it
            tileIdToMacAddress[tileId] = null
            return
        }

        val existingTileAddress = tileIdToMacAddress[tileId]
        // The old address is removed from BLE control before it is overwritten, so it is not left
        // behind.
        if (existingTileAddress != null) {
            // We already have an address for this tile?
            bleControlDelegateLazy.get().removeTile(existingTileAddress)
        }

        tileIdToMacAddress[tileId] = macAddress

        bleControlDelegateLazy.get().sendCommand(macAddress, tileId)

        // If the Tile is unknown, the address is still stored and the command sent, but no
        // connection is queued.
        tilesDelegateLazy.get().getTileById(tileId)?.also { tile ->
            bleExecutor.execute {
                tileBleClientLazy.get().connectTile(tile, retryCount, "URGENT_REQUEST")
            }
        }
    }
}
