package com.garnoto.tile.batterymodel

/**
 * Tells the server whether this phone reports location updates (can scan for Tiles).
 */
interface IsReportingLocationUpdatesApi {
    /**
     * Sends the state in one blocking call; returns true when the server took it. Call it off the
     * main thread.
     */
    fun putIsReportingLocationUpdates(isReportingLocationUpdates: Boolean): Boolean
}
