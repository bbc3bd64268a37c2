/*
 * Handles a remote ring request for one tile. It records progress marks in the voice-assistant
 * ring tracker. A disconnected tile is brought into focus and, on smart-home channels, a scan is
 * started. Finally it makes sure a remote-ring subscription to the tile exists. Requests for ids
 * missing from the node cache are only logged.
 */
package com.garnoto.tile.remotering

import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.time.TileClock
import javax.inject.Inject
import timber.log.Timber

class RemoteControlManager @Inject constructor(
    private val nodeCache: NodeCache,
    private val remoteRingSubscriptionManager: RemoteRingSubscriptionManager,
    private val voiceAssistantRingTracker: VoiceAssistantRingTracker,
    private val scanClient: ScanClient,
    private val focusDelegate: FocusDelegate,
    private val tileDeviceCache: TileDeviceCache,
    private val tileClock: TileClock
) : RemoteControlDelegate {

    override fun onRemoteControlRequest(
        streamTileId: String?,
        channel: String?,
        serverTs: String?,
        sessionId: String?,
        body: String?
    ) {
        Timber.d("[tid=$streamTileId] onRemoteControlRequest")
        // The device time is logged next to the server timestamp so the two can be compared.
        val deviceTs = tileClock.currentTimeMillis()
        Timber.d("[tid=$streamTileId] server-ts=$serverTs device-ts=$deviceTs")
        Timber.d("[tid=$streamTileId] body=$body")
        Timber.d("[tid=$streamTileId] sessionId=$sessionId")

        // Only handle tiles known to the node cache.
        if (streamTileId == null || nodeCache.findNodeById(streamTileId) == null) return

        val tile = tileDeviceCache.findTileDevice(null, streamTileId)
        voiceAssistantRingTracker.markTileRang(streamTileId, channel)

        // A connected tile needs no focusing, so its measurements are zeroed. An unknown or
        // disconnected tile takes the focus path instead.
        if (tile != null && tile.connected) {
            voiceAssistantRingTracker.zeroTimesMeasurements(streamTileId)
        } else {
            focusDelegate.focusOnTiles(streamTileId)
            voiceAssistantRingTracker.markFocusingOnTile(streamTileId)

            // The VoiceAssistant scan starts only for smart-home channels.
            if (RemoteRingUtil.isSmartHomeChannel(channel)) {
                scanClient.startScan(ScanType.VoiceAssistant, 5000L)
            }
        }

        // When a subscription already exists, all connection states are refreshed. Otherwise a new
        // subscription starts and its start is recorded.
        if (remoteRingSubscriptionManager.isSubscribedTo(streamTileId)) {
            remoteRingSubscriptionManager.updateAllTileConnectionStates()
            voiceAssistantRingTracker.zeroMqttSubscriptionMeasurements(streamTileId)
        } else {
            remoteRingSubscriptionManager.subscribeToTile(streamTileId)
            voiceAssistantRingTracker.markSubscribingToTile(streamTileId)
        }
    }
}
