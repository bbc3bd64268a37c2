package com.garnoto.tile.location.fence

import com.google.android.gms.awareness.fence.FenceState

/**
 * FenceReceiver hands every fence event to every listener, so implementations must check fenceKey.
 */
interface FenceListener {

    /**
     * Called when a fence state is received.
     */
    fun onFenceStateChanged(fenceKey: String, state: FenceState)
}
