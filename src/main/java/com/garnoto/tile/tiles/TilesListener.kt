/*
 * Receives tile list, rename, loss and ring events; each method has an empty default, so
 * implementers override only what they need.
 */
package com.garnoto.tile.tiles

interface TilesListener {

    fun onTilesUpdated() {

    }

    fun onTileChanged(tileUuid: String) {

    }

    fun onTileRemoved2(tileUuid: String?) {

    }

    fun onTileNameChanged(tileUuid: String?, name: String?) {

    }

    fun onTileLost(tileUuid: String?) {

    }

    fun onTileRinging(tileUuid: String) {

    }

    fun onTileRingEnded(tileUuid: String, source: TileRingManager.RingEndSource?) {

    }
}
