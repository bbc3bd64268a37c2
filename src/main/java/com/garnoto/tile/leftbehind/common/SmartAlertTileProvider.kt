/*
 * Bundles the repository, nearby-tile lookup, debug notifier, node cache and trusted places, which
 * SmartAlertSessionFactory reads when building a session and choosing its tiles.
 */
package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.trustedplace.TrustedPlaceManager

class SmartAlertTileProvider(
    val smartAlertRepository: SmartAlertRepository,
    val tileNearbyManager: TileNearbyManager,
    val smartAlertDebugNotifier: SmartAlertDebugNotifier,
    val nodeCache: NodeCache,
    val trustedPlaceManager: TrustedPlaceManager,
    val separationAlertsLogger: SeparationAlertsLogger
)
