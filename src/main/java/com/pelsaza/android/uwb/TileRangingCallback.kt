/*
 * Bridges one tile's Nearby UWB ranging session to an RxJava emitter. Each session callback is
 * logged and becomes a TileUwbClientEvent passed to onNext: initialization, suspension with a
 * readable reason, or a position update. Nothing here calls onComplete or onError, so ending the
 * stream is up to the code that owns the emitter.
 */
package com.pelsaza.android.uwb

import android.os.SystemClock
import com.google.android.gms.nearby.uwb.RangingPosition
import com.google.android.gms.nearby.uwb.RangingSessionCallback
import com.google.android.gms.nearby.uwb.UwbDevice
import io.reactivex.ObservableEmitter
import timber.log.Timber

class TileRangingCallback(
    val tileId: String,
    val emitter: ObservableEmitter<TileUwbClientEvent>
): RangingSessionCallback {
    override fun onRangingInitialized(uwbDevice: UwbDevice) {
        Timber.i("[tid=$tileId] onRangingInitialized: $uwbDevice")
        emitter.onNext(TileUwbClientEvent.RangeInitialized)
    }

    override fun onRangingSuspended(
        uwbDevice: UwbDevice,
        @RangingSessionCallback.RangingSuspendedReason reason: Int
    ) {
        // Raw suspension reason codes reported by the ranging session
        val reasonString = when(reason) {
            2 -> "FAILED_TO_START"
            3 -> "STOPPED_BY_PEER"
            4 -> "STOP_RANGING_CALLED"
            1 -> "WRONG_PARAMETERS"
            5 -> "MAX_RR_RETRY_REACHED"
            else -> "UNKNOWN"
        }
        Timber.d("[tid=$tileId] onRangingSuspended: reason=$reason $reasonString")
        Timber.i("onRangingSuspended: reason=$reason $reasonString")
        // Subscribers get only the mapped name. The numeric code appears only in the logs, and any
        // code outside 1 to 5 arrives as UNKNOWN.
        emitter.onNext(TileUwbClientEvent.RangeSuspended(reasonString))
    }

    override fun onRangingResult(
        uwbDevice: UwbDevice,
        rangingPosition: RangingPosition
    ) {
        Timber.i("[tid=$tileId] onRangingPositionUpdated - curr=<$rangingPosition>")
        // Azimuth and elevation can be missing from a position; the ?. call turns a missing angle
        // into null instead of throwing.
        val azimuth = rangingPosition.azimuth?.value
        val elevation = rangingPosition.elevation?.value
        // The timestamp is read from elapsedRealtimeNanos when this callback runs, a monotonic
        // clock that keeps counting through deep sleep.
        val event = TileRangeEvent(
            tileId,
            SystemClock.elapsedRealtimeNanos(),
            rangingPosition.distance.value,
            azimuth,
            elevation
        )
        emitter.onNext(TileUwbClientEvent.RangeUpdate(event))
    }
}
