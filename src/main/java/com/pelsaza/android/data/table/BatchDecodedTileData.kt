package com.pelsaza.android.data.table

/**
 * Tile data of a batch update decoded from a private id.
 */
interface BatchDecodedTileData {
    val tileId: String
    val counter: Short
    val lastSeenRssi: Float?
}
