package com.pelsaza.android.data.table

/**
 * Tile data of a batch update read over a connection: the auth triplet and the rssi.
 */
interface BatchConnectedAuthData {
    val tileId: String
    val rssi: Float
    val randA: String?
    val randT: String?
    val sresT: String?
}
