package com.pelsaza.android.data.table

/**
 * The service data a tile advertises, with the advertised transmit power.
 */
interface AdvertisedAuthData {
    var serviceData: String
    var txPower: Int?
}
