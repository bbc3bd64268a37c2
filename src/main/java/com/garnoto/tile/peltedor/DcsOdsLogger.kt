/*
 * Logger whose logTileId defaults to an empty body, so implementers may skip it.
 */
package com.garnoto.tile.peltedor

interface DcsOdsLogger {
    fun logTileId(tileId: String) {}
}
