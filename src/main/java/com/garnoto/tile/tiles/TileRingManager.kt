/*
 * Every ring or silence request first writes a pending ring state into nodeCache and then takes
 * one of three paths. If the tile device is connected and not non-connectable, it sends a BLE
 * command. If the phone started the request, it publishes an MQTT command. Otherwise it posts a
 * TileRingTask on the UI handler. Later callbacks (onRingStarted, onRingStopped, setRingResult)
 * move the state on to RINGING or STOPPED and refresh the remote-ring connection state. Most state
 * changes end with onTileChanged sent to each registered listener.
 */
package com.garnoto.tile.tiles

import android.os.Handler
import app.tile.sharecallbacks.TileRingTask
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.volumecontrol.TileSongType
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.TileRinger
import dagger.Lazy
import timber.log.Timber

/**
 * Rings and silences tiles. A tile this phone is connected to is rung over BLE through
 * [ringTileHelperProvider]; any other tile is asked over MQTT, so a phone connected to it can ring
 * it. Results land in [nodeCache] as the tile's ring state and reach [listeners].
 *
 * The constructor follows the order the singleton component passes its arguments in.
 */
class TileRingManager(
    val nodeCache: NodeCache,
    val uiHandler: Handler,
    val timeProvider: TileClock,
    val mqttDelegate: MqttDelegate,
    val remoteRingCmdHelper: RemoteRingCmdHelper,
    val remoteRingSubscriptionManager: Lazy<RemoteRingSubscriptionManager>,
    val authenticationDelegate: AuthenticationDelegate,
    val nonConnectableTileHelper: NonConnectableTileHelper,
    val tileTriggerManager: TileTriggerManager,
    val listeners: TilesListeners,
    val tileDeviceCache: TileDeviceCache,
    val persistenceDelegate: PersistenceDelegate,
    val ringNotifierProvider: Lazy<RingNotifier>,
    val ringTileHelperProvider: Lazy<RingTileHelper>
) : TileRingDelegate, TileRinger {

    /** What ended a ring on the find screen. */
    enum class RingEndSource {
        BACK,
        BUTTON,
        CLOSE,
        DONE
    }

    /**
     * Looks the device up by uuid alone, passing null as the first argument. A tile missing from
     * the device cache counts as not connected.
     */
    private fun isConnected(tileUuid: String): Boolean =
        tileDeviceCache.findTileDevice(null, tileUuid)?.connected ?: false

    /**
     * Publishes, keyed by the tile uuid, the JSON command built from code and a payload that holds
     * only this client's uuid.
     */
    private fun sendRemoteCommand(tileUuid: String, code: String) {
        val payload = HashMap<String, Any?>()
        payload["client_uuid"] = authenticationDelegate.clientUuid
        mqttDelegate.publish(tileUuid, remoteRingCmdHelper.toJsonCommand(tileUuid, code, payload))
    }

    private fun notifyTileChanged(tileUuid: String) {
        for (listener in listeners.getIterable()) {
            listener.onTileChanged(tileUuid)
        }
    }

    override fun ringTile(uuid: String, phoneInitiated: Boolean) {
        Timber.d("[tid=$uuid] ringTile phoneInitiated=$phoneInitiated")
        // The pending state is written before any path is taken, so listeners see WAITING_TO_RING
        // even when the ring is only queued or sent to another phone.
        nodeCache.setTileRingState(uuid, Tile.TileRingState.WAITING_TO_RING)
        if (isConnected(uuid) && !nonConnectableTileHelper.isNonConnectable(uuid)) {
            // A tile missing from nodeCache, or one with a null volume, rings at "LOUD".
            val volume = nodeCache.getTileById(uuid)?.volume ?: "LOUD"
            ringTileHelperProvider.get().sendRing(uuid, volume, TileSongType.FIND)
        } else if (phoneInitiated) {
            // The phone asked for the ring but cannot reach the tile over BLE, so another
            // connected phone is asked over MQTT.
            sendRemoteCommand(uuid, "REQ_START_LOOP_SONG")
        } else {
            // The tile is neither reachable nor phone-initiated, so the ring goes to TileRingTask
            // on the UI thread with argument 1. onRingFailed posts the same argument.
            uiHandler.post(TileRingTask(this, uuid, 1))
        }
        notifyTileChanged(uuid)
    }

    override fun silenceTile(groupKey: String?, phoneInitiated: Boolean) {
        // The find screens pass the current tile's id, which is null when no tile is loaded.
        groupKey ?: return
        Timber.d("[tid=$groupKey] silenceTile phoneInitiated=$phoneInitiated")
        // Example: a tile in RINGING moves to WAITING_TO_STOP_WAS_RINGING. Any other state, or a
        // tile absent from nodeCache, moves to WAITING_TO_STOP_WAS_NOT_RINGING.
        val wasRinging = nodeCache.getTileById(groupKey)?.tileRingState == Tile.TileRingState.RINGING
        nodeCache.setTileRingState(
            groupKey,
            if (wasRinging) Tile.TileRingState.WAITING_TO_STOP_WAS_RINGING
            else Tile.TileRingState.WAITING_TO_STOP_WAS_NOT_RINGING
        )
        if (isConnected(groupKey) && !nonConnectableTileHelper.isNonConnectable(groupKey)) {
            ringTileHelperProvider.get().stopRing(groupKey)
        } else if (phoneInitiated) {
            sendRemoteCommand(groupKey, "REQ_STOP_LOOP_SONG")
            // On the MQTT path no stop confirmation is awaited: the state is set to STOPPED right
            // after publishing. The BLE path waits for onRingStopped instead.
            nodeCache.setTileRingState(groupKey, Tile.TileRingState.STOPPED)
        } else {
            // Same fallback as in ringTile, but with argument 0 where ringTile passes 1.
            uiHandler.post(TileRingTask(this, groupKey, 0))
        }
        notifyTileChanged(groupKey)
    }

    /**
     * TileRinger callers are always treated as phone-initiated, so an unreachable tile is rung
     * over MQTT rather than queued.
     */
    override fun startRinging(tileId: String) {
        ringTile(tileId, true)
    }

    override fun stopRinging(tileId: String) {
        silenceTile(tileId, true)
    }

    /** Ends the ring of [nodeId] and tells the listeners what ended it. */
    fun endRing(nodeId: String, ringEndSource: RingEndSource) {
        // Silences first and then reports the source, so listeners get onTileChanged before
        // onTileRingEnded.
        silenceTile(nodeId, true)
        for (listener in listeners.getIterable()) {
            listener.onTileRingEnded(nodeId, ringEndSource)
        }
    }

    override fun clearRingState(uuid: String) {
        // Forces STOPPED locally without sending any command to the tile.
        nodeCache.setTileRingState(uuid, Tile.TileRingState.STOPPED)
        notifyTileChanged(uuid)
    }

    override fun onRingRequested(tileUuid: String) {
        Timber.d("[tid=$tileUuid] onRingRequested timestamp=${timeProvider.currentTimeMillis()}")
        nodeCache.setTileRingState(tileUuid, Tile.TileRingState.WAITING_TO_RING)
        notifyTileChanged(tileUuid)
    }

    override fun onRingFailed(tileUuid: String?, str: String?) {
        // A null uuid is ignored. Otherwise the ring is retried through the same TileRingTask
        // fallback that ringTile uses, and the ring state is left as it was.
        tileUuid ?: return
        Timber.d("[tid=$tileUuid] onRingFailed volume=$str")
        uiHandler.post(TileRingTask(this, tileUuid, 1))
    }

    /**
     * requestUuid is used as the tile uuid. clientCallUuid is stored as the tile's volume on
     * success and is passed to onRingFailed as its volume string on failure.
     */
    override fun setRingResult(requestUuid: String, clientCallUuid: String, startRingSuccess: Boolean) {
        if (startRingSuccess) {
            nodeCache.setVolume(requestUuid, clientCallUuid)
            onRingStarted(requestUuid)
        } else {
            onRingFailed(requestUuid, clientCallUuid)
        }
    }

    override fun onRingStarted(tileUuid: String) {
        Timber.d("[tid=$tileUuid] onRingStarted timestamp=${timeProvider.currentTimeMillis()}")
        nodeCache.setTileRingState(tileUuid, Tile.TileRingState.RINGING)
        // The lazy manager is resolved on each call, not at construction.
        remoteRingSubscriptionManager.get().updateTileConnectionState(tileUuid)
        notifyTileChanged(tileUuid)
    }

    override fun onRingStopped(tileUuid: String) {
        Timber.d("[tid=$tileUuid] onRingStopped timestamp=${timeProvider.currentTimeMillis()}")
        nodeCache.setTileRingState(tileUuid, Tile.TileRingState.STOPPED)
        nodeCache.setNoOneElseConnected(tileUuid)
        remoteRingSubscriptionManager.get().updateTileConnectionState(tileUuid)
        notifyTileChanged(tileUuid)
    }

    override fun onRingCancelled(tileUuid: String) {
        // A cancelled ring goes through exactly the same steps as a stopped one.
        onRingStopped(tileUuid)
    }

    /**
     * Changes neither nodeCache nor listeners; it only posts the phone-ring cancel on the UI
     * handler. The uuid is used just for logging.
     */
    override fun cancelRingTile(uuid: String) {
        Timber.d("[tid=$uuid] cancelRingTile")
        // The same as ActionRunnable case 26: the phone's own ring is cancelled, not a reverse ring.
        uiHandler.post { ringNotifierProvider.get().cancelPhoneRing(false) }
    }

    /** Logs a CONTROL_STATUS_CHANGED broadcast, in the order RemoteRingSubscriptionManager passes it. */
    override fun logRingEvent(
        tileUuid: String,
        email: String?,
        clientUuid: String?,
        connectionState: String?,
        eventTimestamp: Long,
        userDeviceName: String?,
        ringState: String?,
        volumeLevel: String?
    ) {
        // Nothing is stored or forwarded; the broadcast fields only go to the log.
        Timber.i(
            "[tid=$tileUuid] ringEvent email=$email clientUuid=$clientUuid connectionState=$connectionState " +
                "eventTimestamp=$eventTimestamp userDeviceName=$userDeviceName ringState=$ringState volumeLevel=$volumeLevel"
        )
    }
}
