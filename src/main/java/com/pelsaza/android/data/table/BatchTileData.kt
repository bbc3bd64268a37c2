package com.pelsaza.android.data.table

/**
 * One tile sighting of a batch update; exactly the kinds of data that were seen are set.
 */
interface BatchTileData {
    val id: String
    val discoveryTimestamp: Long
    val clientData: BatchClientData?
    val connectedAuthData: BatchConnectedAuthData?
    val advertisedServiceData: BatchAdvertisedServiceData?
    val decodedTileData: BatchDecodedTileData?
}
