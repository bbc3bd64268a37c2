package com.garnoto.tile.connect

/**
 * A Tile with a reason to be connected, set by the first matching reason in ConnectableTiles.
 */
data class ConnectableTile(
    val tileId: String,
    val connectPriority: ConnectPriority,
    val uiIndex: Int
)
