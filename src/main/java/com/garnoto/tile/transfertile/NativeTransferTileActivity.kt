package com.garnoto.tile.transfertile

/**
 * The activity that hosts the transfer screens; it hears that the transfer was requested.
 */
interface NativeTransferTileActivity {
    fun onTransferRequested(email: String, tileName: String)
}
