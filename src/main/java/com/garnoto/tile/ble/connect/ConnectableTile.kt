/*
 * A Tile picked for connection, with its priority from 0 to 5 and its UI index.
 */
package com.garnoto.tile.ble.connect

data class ConnectableTile(
    val tileId: String,
    val priority: Int,
    val uiIndex: Int
)
