package com.garnoto.tile.location.dwell

import com.garnoto.tile.analytics.dcs.TileEventAnalyticsDelegate

/**
 * Holds the analytics delegate and declares no other members.
 */
class DwellLogger(private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate) {
}
