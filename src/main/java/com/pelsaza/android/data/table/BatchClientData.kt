package com.pelsaza.android.data.table

/**
 * Tile data of a batch update known to the client: the tile id.
 */
interface BatchClientData {
    val tileId: String
}
