package com.pelsaza.android.data.table

/**
 * Tile data of a batch update taken from an advertisement.
 */
interface BatchAdvertisedServiceData {
    val macAddress: String
    val lastSeenRssi: Float?
    val serviceData: String?
    val txPowerLevel: String?
}
