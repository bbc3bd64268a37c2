/*
 * Receives decoded motion transitions; implementers may skip onError, which does nothing by
 * default.
 */
package com.garnoto.tile.location.motion

interface MotionTransitionListener {

    fun onTransition(event: TileMotionTransitionEvent)
    fun onError(e: Exception) {}
}
