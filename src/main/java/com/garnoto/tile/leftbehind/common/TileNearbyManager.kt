/*
 * Pairs node and device caches for checking which tiles are nearby.
 */
package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache

class TileNearbyManager(
    val nodeCache: NodeCache,
    val tileDeviceCache: TileDeviceCache
)
