/*
 * Callbacks for a Tile connecting or disconnecting; both default to no-ops, so implementers
 * override only what they need.
 */
package com.garnoto.tile.connectionHistory

interface TileConnectionChangedListener {
    fun onTileConnected(tileId: String) {}
    fun onTileDisconnected(tileId: String) {}
}
