/*
 * Reports one connection attempt to a user's tile, using state shared on a
 * TimeToConnectToUserTileTracker. On the first success the tracker sees, it sends a one-time
 * success event that carries the failures counted so far. Every attempt is then logged and sent as
 * its own event, whatever its outcome.
 */
package com.garnoto.tile.trackers

import com.pelsaza.android.analytics.dcs.Dcs

import java.util.Locale

import timber.log.Timber

class UserTileConnectEventRunnable(
        val tracker: TimeToConnectToUserTileTracker,
        val tileUuid: String,
        val ringInfo: TimeToConnectToUserTileTracker.RingInfo
) : Runnable {
    override fun run() {
        val tileId = tracker.tilesDelegate.get().getTileOwnerUuid(tileUuid)
        // The owner uuid found for tileUuid is used as the lookup id. When no tile matches, the
        // run ends with nothing counted, logged or sent.
        val tile = tracker.tilesDelegate.get().getTileById(tileId) ?: return

        // The outcome is compared with lowercase "success", so only a lowercase outcome counts as
        // a success.
        val isSuccess = ringInfo.outcome() == "SUCCESS".lowercase(Locale.ROOT)
        // compareAndSet lets only one run flip hasConnected from false to true, so the success
        // event goes out at most once per tracker.
        if (isSuccess && tracker.hasConnected.compareAndSet(false, true)) {
            val dcsEvent = Dcs.createEvent("DID_SUCCESSFULLY_CONNECT_TO_USER_TILE_AFTER_APP_OPEN", "TileApp", "C")
            TimeToConnectToUserTileTracker.addRingInfo(dcsEvent, tile, ringInfo)
            dcsEvent.putInt(tracker.failureCount, "failure_count")
            dcsEvent.send()
        }

        // Failures are only counted until the first successful connection
        if (!isSuccess && !tracker.hasConnected.get()) {
            tracker.failureCount++
        }

        Timber.d(
                "Time To Connect Event: tile_id=$tileId " +
                "\ntime_app_open_to_advertisement_seen=${ringInfo.timeAppOpenToAdvertisementSeen} ms" +
                "\ntime_app_open_to_trying_to_connect=${ringInfo.timeAppOpenToTryingToConnect} ms" +
                "\ntime_app_open_to_connected=${ringInfo.timeAppOpenToConnected} ms" +
                "\ntime_app_open_to_connection_state_changed=${ringInfo.timeAppOpenToConnectionStateChanged} ms" +
                "\nconnection_request=${ringInfo.connectionRequest}" +
                "\nui_list_index=${tile.uiIndex} " +
                "\noutcome=${ringInfo.outcome()}" +
                "\nrssi=${ringInfo.rssi}\n"
        )

        val dcsEvent = Dcs.createEvent("APP_DID_ATTEMPT_TO_CONNECT_TO_USER_TILE", "TileApp", "B")
        TimeToConnectToUserTileTracker.addRingInfo(dcsEvent, tile, ringInfo)
        dcsEvent.send()
    }
}
