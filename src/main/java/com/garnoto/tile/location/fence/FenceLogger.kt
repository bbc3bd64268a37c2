/*
 * Turns an Awareness fence state into a TileBundle of readable fields and sends it, tagged with
 * the caller's fence tag, to remoteLogging as a fence_trigger geofence event.
 */
package com.garnoto.tile.location.fence

import com.google.android.gms.awareness.fence.FenceState
import com.garnoto.tile.analytics.RemoteLogging
import com.pelsaza.utils.TileBundle

class FenceLogger(val remoteLogging: RemoteLogging) {

    private fun fenceStateToBundle(fenceState: FenceState): TileBundle {
        return TileBundle().apply {
            put("current_state", stateToString(fenceState.currentState))
            put("previous_state", stateToString(fenceState.previousState))
            put("last_update", fenceState.lastFenceUpdateTimeMillis)
        }
    }

    fun logTrigger(tag: String, fenceState: FenceState) {
        val triggerBundle = fenceStateToBundle(fenceState)
        triggerBundle.put("tag", tag)
        remoteLogging.logGeofence("fence_trigger", triggerBundle)
    }

    /**
     * Any state other than FALSE or TRUE, including values outside the three constants, becomes
     * "unknown", so the logged field is always one of three strings.
     */
    private fun stateToString(state: Int): String {
        return when (state) {
            FenceState.FALSE -> "false"
            FenceState.TRUE -> "true"
            FenceState.UNKNOWN -> "unknown"
            else -> "unknown"
        }
    }

}
