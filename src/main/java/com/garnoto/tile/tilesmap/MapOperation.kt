/*
 * Tells showTiles whether and how the camera follows the tiles.
 */
package com.garnoto.tile.tilesmap

enum class MapOperation {
    NONE, MOVE, ANIMATE
}
