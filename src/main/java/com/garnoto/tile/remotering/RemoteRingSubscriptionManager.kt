/*
 * Keeps the phone subscribed to one MQTT channel per visible tile and answers the ring commands
 * that arrive on them. The policies read at construction supply the broker and credentials.
 * subscribeToTile connects and subscribes, and MqttEventListenerImpl reacts to delegate callbacks
 * by resubscribing, reconnecting, publishing CONTROL_STATUS_CHANGED status or dispatching ring and
 * silence commands. Incoming commands pass a self-echo check and a per-tile timestamp check before
 * dispatch, and phone-tile events are posted to the handler.
 */
package com.garnoto.tile.remotering

import android.content.Context
import android.os.Handler
import com.garnoto.tile.R
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesListener
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesApi
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.network.TileResponse
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.types.MqttPolicies
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.find.DcsConnectivityTracker
import app.ringing.RingingDispatchTask
import timber.log.Timber
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class RemoteRingSubscriptionManager(
    private val context: Context,
    private val mqttDelegate: MqttDelegate,
    private val tilesDelegate: TilesDelegate,
    private val nodeCache: NodeCache,
    private val tilesApi: TilesApi,
    private val tileClock: TileClock,
    private val remoteRingCmdHelper: RemoteRingCmdHelper,
    private val persistenceDelegate: PersistenceDelegate,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tileAppDelegate: TileAppDelegate,
    private val handler: Handler,
    appPoliciesManager: AppPoliciesDelegate,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val voiceAssistantRingTracker: VoiceAssistantRingTracker,
    private val tileRingDelegate: TileRingDelegate,
    private val focusDelegate: FocusDelegate,
    private val nodeRepository: NodeRepository,
    private val tileDeviceCache: TileDeviceCache,
    private val remoteRingSubscriptionHelper: RemoteRingSubscriptionHelper,
    private val dcsConnectivityTracker: DcsConnectivityTracker,
) {
    /**
     * Same object as appPoliciesManager, kept so AppPoliciesListenerImpl can read the MQTT
     * policies again after a change.
     */
    private val appPoliciesDelegate: AppPoliciesDelegate = appPoliciesManager

    /**
     * Holds the broker, credentials and QoS used by subscribeToTile. While it is null, every
     * subscribe is skipped without notice.
     */
    private var mqttPolicies: MqttPolicies? = null

    private val mqttEventListener = MqttEventListenerImpl()
    private val appPoliciesListener = AppPoliciesListenerImpl()

    // Latest client timestamp seen per tile; messages that are not newer are discarded.
    val lastClientTimestamps: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * Holds the tiles that sent CONTROL_STATUS_CHANGED since the last timeout. onMessageArrived
     * fills it and subscriptionTimeoutRunnable empties it.
     */
    private val activeTileIds = Collections.synchronizedSet(HashSet<String>())

    /**
     * Hear of the phone's own channel (RemoteRingEventRunnable, on the handler thread): subscribed
     * (ringListener), unsubscribed (silenceListener) and dropped while reconnecting (eventListener).
     * Nothing is registered until a caller sets one; the events are then only logged.
     */
    @JvmField
    var ringListener: RingListener = RingListener { Timber.d("[tid=$it] phone channel subscribed") }

    @JvmField
    var silenceListener: SilenceListener = SilenceListener { Timber.d("[tid=$it] phone channel unsubscribed") }

    @JvmField
    var eventListener: EventListener = EventListener { Timber.d("[tid=$it] phone channel reconnecting") }

    fun interface RingListener {
        fun onTileRinged(tileUuid: String)
    }

    fun interface SilenceListener {
        fun onTileSilenced(tileUuid: String)
    }

    fun interface EventListener {
        fun onTileEvent(tileUuid: String)
    }

    /**
     * Posted 70000 ms ahead and pushed back on each onConnectionLost call and each arriving
     * message, so it fires only after 70 seconds with neither.
     */
    private val subscriptionTimeoutRunnable = Runnable {
        Timber.i("remote ring subscription timed out")
        activeTileIds.clear()
    }

    init {
        // Policies are read before the listeners are registered, so a subscribe triggered by the
        // first MQTT event already has a broker.
        mqttPolicies = appPoliciesManager.getMqttPolicies()

        // listen for mqtt messages
        mqttDelegate.setEventListener(mqttEventListener)

        // re-subscribe when the mqtt policies change
        appPoliciesManager.addListener(appPoliciesListener)
    }

    /**
     * Sends REQ_CONTROL_STATUS through tilesApi.registerTile with the app name, the
     * find-your-phone text and the current time. Success calls onSuccess; errors and failures both
     * call only onComplete.
     */
    fun sendControlStatusRequest(tileId: String, playSound: Boolean, listener: GenericCallListener) {

        val sound = if (playSound) { "default" } else { "fmpSound.caf" }

        tilesApi.registerTile(tileId, "RCM", "REQ_CONTROL_STATUS",
            context.getString(R.string.app_name),
            context.getString(R.string.find_your_phone_mqtt_msg), sound,
            tileClock.currentTimeMillis(),
            object : TileCallback<TileResponse> {
                override fun onError(errorMessage: String) {
                    listener.onComplete()
                }

                override fun onFailure(code: Int, failureMessage: String) {
                    listener.onComplete()
                }

                override fun onSuccess(code: Int, responseBody: TileResponse) {
                    val jsonResponse = responseBody
                    listener.onSuccess()
                }
            }
        )
    }

    /**
     * Unsubscribed visible tiles are subscribed. Already-subscribed ones go through
     * onConnectionLost, which restarts the timeout, notifies the voice-assistant tracker and
     * publishes status as a fresh subscription does.
     */
    fun subscribeToTiles() {
        for (tile in nodeCache.getVisibleTiles()) {
            val tileId = tile.id
            if (!mqttDelegate.isSubscribed(tileId)) {
                subscribeToTile(tile.id)
            } else {
                mqttEventListener.onConnectionLost(tile.id)
            }
        }
    }

    fun isSubscribedTo(tileId: String): Boolean = mqttDelegate.isSubscribed(tileId)

    /**
     * Does nothing when mqttPolicies is null. authenticationDelegate.clientUuid must be set, or
     * the !! throws. The method connects before every subscribe.
     */
    fun subscribeToTile(channelId: String) {
        mqttPolicies?.let {
            val qos = it.qos
            mqttDelegate.connect(
                it.mqttServer,
                authenticationDelegate.clientUuid!!,
                it.mqttUsername,
                it.mqttPassword
            )
            mqttDelegate.subscribe(qos, channelId)
            Timber.i("[tid=$channelId] SubscribedToTile success")

            remoteRingSubscriptionHelper.startTileConnectionListener(
                channelId,
                RingingDispatchTask(0, this, channelId)
            )
        }
    }

    /**
     * Returns without publishing when nodeRepository has no such tile, or when the tile is neither
     * connected nor the phone's own tile. A missing tileDeviceCache entry counts as disconnected.
     */
    fun updateTileConnectionState(tileUuid: String) {
        val tile = nodeRepository.findTileById(tileUuid) ?: return

        // send update only if tile is connected
        val tileDevice : TileDevice? = tileDeviceCache.findTileDevice(macAddress = null, tileId = tileUuid)
        val isConnected = tileDevice?.connected ?: false

        // or if it is the phone's own tile
        if (!isConnected && tileUuid != persistenceDelegate.getPhoneTileUuid()) return

        val connectionState = "READY"
        // Only RINGING is reported as RINGING, and every other ring state is sent as STOPPED.
        val ringState = if (tile.tileRingState == Tile.TileRingState.RINGING) {
            "RINGING"
        } else {
            "STOPPED"
        }
        val eventTimestamp = tileClock.currentTimeMillis()
        // Both client_uuid fields carry this phone's UUID, and event_timestamp is sent as a
        // decimal string, e.g. 12345 becomes "12345".
        val data = HashMap<String, Any?>().apply {
            put("email", persistenceDelegate.getEmail())
            put("client_uuid", authenticationDelegate.clientUuid)
            put("sender_client_uuid", authenticationDelegate.clientUuid)
            put("connection_state", connectionState)
            put("event_timestamp", eventTimestamp.toString())
            put("user_device_name", tileAppDelegate.getPackageName())
            put("ring_state", ringState)
            put("volume_level", tile.volume)
            put("capabilities", "")
        }
        val cmd = remoteRingCmdHelper.toJsonCommand(tileUuid,
            "CONTROL_STATUS_CHANGED", data)

        mqttDelegate.publish(tileUuid, cmd)
        Timber.i("[tid=$tileUuid] updateTileConnectionState: $cmd")
    }

    fun updateAllTileConnectionStates() {
        for (tile in nodeCache.getVisibleTiles()) {
            updateTileConnectionState(tile.id)
        }
    }

    inner class MqttEventListenerImpl : MqttDelegate.MqttEventListener {
        val manager: RemoteRingSubscriptionManager
            get() = this@RemoteRingSubscriptionManager

        /**
         * For the phone's own channel, a kind-1 event is posted whatever connected is. When
         * connected, the channel is subscribed again. When not connected but still connecting, the
         * method posts a kind-2 event, drops voice-assistant and DCS state and reconnects.
         * Otherwise nothing more happens.
         */
        override fun onConnectionChanged(channelId: String, connected: Boolean) {
            Timber.i("[tid=$channelId] Unsubscribed, channelType=${channelId}")
            if (persistenceDelegate.getPhoneTileUuid() == channelId) {
                Timber.i("[tid=$channelId] Unsubscribed from channel")
                handler.post(RemoteRingEventRunnable(this, channelId, 1))
            }
            if (connected) {
                subscribeToTile(channelId)
            } else if (mqttDelegate.isConnecting()) {
                handler.post(RemoteRingEventRunnable(this, channelId, 2))
                voiceAssistantRingTracker.tearDown(channelId)
                dcsConnectivityTracker.onDisconnected(channelId)
                mqttDelegate.reconnect()
            }
        }

        override fun onConnectionLost(channelId: String) {
            // Removing the callback first keeps only one timeout pending, so the 70-second window
            // restarts instead of a second one being stacked.
            handler.removeCallbacks(subscriptionTimeoutRunnable)
            handler.postDelayed(subscriptionTimeoutRunnable, 70000)
            Timber.i("[tid=$channelId] Subscribed, channelType=$channelId")
            voiceAssistantRingTracker.handleRingingRequested(channelId)
            updateTileConnectionState(channelId)
            if (persistenceDelegate.getPhoneTileUuid() == channelId) {
                Timber.i("[tid=$channelId] subscribed to channel")
                handler.post(RemoteRingEventRunnable(this, channelId, 0))
            }
        }

        override fun onMessageArrived(channelId: String, messageString: String) {
            val cmd = remoteRingCmdHelper.gson.fromJson(messageString, RemoteRingCmd::class.java)

            Timber.i("[tid=${cmd.tile_uuid}] received message=${cmd.code} timestamp=${cmd.client_ts} payload=${cmd.payload}")

            // restart the subscription timeout
            handler.removeCallbacks(subscriptionTimeoutRunnable)
            // The timeout restarts for every message, including ones dropped by the checks below.
            handler.postDelayed(subscriptionTimeoutRunnable, 70000)
            val ourClientUuid = persistenceDelegate.getClientUuid()
            val payloadUuid = cmd.payload?.client_uuid
            // A payload client_uuid equal to the stored client UUID marks this phone's own publish
            // echoed back. Messages with no payload, or sent when no UUID is stored, pass on.
            if (cmd.payload != null && ourClientUuid != null && ourClientUuid == payloadUuid) {
                Timber.d("[tid=${cmd.tile_uuid}] Do not process message. Phone does NOT respond to its own msg")
                return
            }

            // Don't process any request if it's older than what we have already seen. If we've never
            // requested anything before from this tile, automatically proceed to processing the msg.
            val clientTs = cmd.client_ts

            // Status reports bypass the timestamp check, so they are never dropped as stale and
            // never update lastClientTimestamps. A status message without a payload throws on the
            // !!.
            if ("CONTROL_STATUS_CHANGED" == cmd.code) {
                activeTileIds.add(cmd.tile_uuid)
                cmd.payload!!.let {
                    tileRingDelegate.logRingEvent(
                        cmd.tile_uuid,
                        it.email,
                        it.client_uuid,
                        it.connection_state,
                        it.event_timestamp,
                        it.user_device_name,
                        it.ring_state,
                        it.volume_level
                    )
                }
                return
            }
            // A command passes only if its client_ts is strictly newer than the stored one. For
            // example, with 1000 stored, 1000 is dropped and 1001 is processed.
            if (lastClientTimestamps.containsKey(cmd.tile_uuid) && clientTs <= lastClientTimestamps[cmd.tile_uuid]!!) {
                return
            }
            // The timestamp is stored before dispatch, so unknown codes also advance the tile's
            // timestamp.
            lastClientTimestamps[cmd.tile_uuid] = clientTs
            when (cmd.code) {
                "REQ_STOP_LOOP_SONG" -> {
                    // Ring and silence act on the channel the message arrived on, while the status
                    // reply is published for the command's tile_uuid.
                    tileRingDelegate.silenceTile(channelId, false)
                    updateTileConnectionState(cmd.tile_uuid)
                }
                "REQ_START_LOOP_SONG" -> {
                    tileRingDelegate.onRingStarted(channelId)
                    voiceAssistantRingTracker.handleMqttRingRequest(channelId)
                }
                "REQ_CONTROL_STATUS" -> {
                    // The reply covers every visible tile, not only the one that asked.
                    updateAllTileConnectionStates()
                    voiceAssistantRingTracker.handleMqttControlStatusRequest(channelId)
                }
                else -> {
                    Timber.i("[tid=${cmd.tile_uuid}] received unknown code from mqtt")
                }
            }
        }
    }

    private inner class AppPoliciesListenerImpl : AppPoliciesListener {
        /**
         * Changes that arrive while logged out or with the app closed are ignored, and the stored
         * policies stay as they were.
         */
        override fun onPoliciesChanged() {
            if (!authenticationDelegate.isLoggedIn) return
            if (!appStateTrackerDelegate.isAppOpen()) return

            val policies = appPoliciesDelegate.getMqttPolicies()
            // Policies are compared with equals, so an unchanged set causes no resubscribe, and
            // null never replaces the stored policies.
            if (policies != null && policies != mqttPolicies) {
                mqttPolicies = policies
                subscribeToTiles()
            }
        }
    }
}
