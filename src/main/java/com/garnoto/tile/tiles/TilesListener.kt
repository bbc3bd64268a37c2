package com.garnoto.tile.tiles

interface TilesListener {

    @JvmDefault
    fun onTilesUpdated() {

    }

    @JvmDefault
    fun onTileChanged(tileUuid: String) {

    }

    @JvmDefault
    fun onTileRemoved2(tileUuid: String?) {

    }

    @JvmDefault
    fun onTileNameChanged(tileUuid: String?, name: String?) {

    }

    @JvmDefault
    fun onTileLost(tileUuid: String?) {

    }

    @JvmDefault
    fun onTileRingEnded(tileUuid: String, source: TileRingManager.RingEndSource?) {

    }
}
