/*
 * Reports one ring attempt, described by a TimeToRingTracker.RingInfo, when run. It writes every
 * timing, count and outcome field to the debug log, then copies the same fields into a Dcs
 * "USER_DID_ATTEMPT_TO_RING_TILE" event and sends it. As a Runnable, it can be handed to an
 * executor or handler so the reporting happens away from the caller.
 */
package com.garnoto.tile.trackers

import com.pelsaza.android.analytics.dcs.Dcs

import java.util.Locale

import timber.log.Timber

class RingEventRunnable(val ringInfo: TimeToRingTracker.RingInfo) : Runnable {
    override fun run() {
        Timber.d(
            "Time To Ring Event: time_click_to_ring=${ringInfo.timeClickToRing} ms" +
            "\ntile_id=${ringInfo.tileId} ms" +
            "\nscreen_name=${ringInfo.screenName} ms" +
            "\ntime_click_to_connect=${ringInfo.timeClickToConnect} ms" +
            "\ntime_connect_to_request=${ringInfo.timeConnectToRequest} ms" +
            "\ntime_request_to_ring=${ringInfo.timeRequestToRing} ms" +
            "\ntime_click_to_cancel=${ringInfo.timeClickToCancel} ms" +
            "\noutcome=${ringInfo.outcome.name.lowercase(Locale.US)}" +
            "\noutcome_reason=${ringInfo.outcomeReason}" +
            "\nnumber_disconnects=${ringInfo.numberDisconnects} 133s=${ringInfo.numberUnknownGattErrors} 257s=${ringInfo.numberGattFailureErrors}" +
            "\ntime_click_to_start_connection=${ringInfo.timeClickToStartConnection}\n"
        )

        // Fields go in by two routes: counts use the event's putInt helper, while timings and
        // strings go straight into its bundle.
        val dcsEvent = Dcs.createEvent("USER_DID_ATTEMPT_TO_RING_TILE", "UserAction", "B")
        dcsEvent.bundle.apply {
            put("tile_id", ringInfo.tileId)
            put("screen_name", ringInfo.screenName)
            put("time_click_to_connect", ringInfo.timeClickToConnect)
            put("time_connect_to_request", ringInfo.timeConnectToRequest)
            put("time_request_to_ring", ringInfo.timeRequestToRing)
            put("time_click_to_ring", ringInfo.timeClickToRing)
            put("time_click_to_cancel", ringInfo.timeClickToCancel)
            // The outcome enum name is lowercased with Locale.US, so the sent value does not
            // change with the device language and matches the logged form.
            put(
                "outcome", ringInfo.outcome.name
                .lowercase(Locale.US)
            )
            dcsEvent.putInt(ringInfo.numberDisconnects, "number_disconnects")
            put("outcome_reason", ringInfo.outcomeReason)
            dcsEvent.putInt(ringInfo.numberUnknownGattErrors, "number_unknown_gatt_errors")
            dcsEvent.putInt(ringInfo.numberGattFailureErrors, "number_gatt_failure_errors")
            put("time_click_to_start_connection", ringInfo.timeClickToStartConnection)
        }

        // Sending comes last, after every field has been put into the event.
        dcsEvent.send()
    }
}
