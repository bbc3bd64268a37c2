package com.garnoto.tile.location.update

/**
 * Both requests return true only when updates were started. They return false without location
 * access or when the request fails.
 */
interface TileLocationUpdateClient {

    /**
     * High accuracy location updates.
     */
    fun requestHighAccuracyUpdates() : Boolean

    /**
     * Balance power and accuracy.
     */
    fun requestBalancedUpdates() : Boolean

}
