package com.garnoto.tile.location.dwell

import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate

/**
 * Holds the analytics delegate and declares no other members.
 */
class DwellLogger(
    private val remoteLogging: RemoteLogging,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate
) {
}
