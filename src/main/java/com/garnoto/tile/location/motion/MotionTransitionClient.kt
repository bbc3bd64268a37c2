package com.garnoto.tile.location.motion

/**
 * A thin interface to abstract device motion subscription.
 */
interface MotionTransitionClient {

    /**
     * Add a list of activity transition, the fist param transitionsTag represent the calling context.
     */
    fun requestTransitionUpdates(
        transitionsTag: String,
        vararg transitions: TileMotionTransition
    )

    /**
     * Remove the activity transition, the fist param transitionsTag represent the calling context,
     * which is able us to don't remove the other context call.
     */
    fun stopTransitionMonitoring(transitionsTag: String)
}
