/*
 * Holds the mutable connection and sighting state of one device. The connected and
 * hasBeenSeenRecently checks derive from connectionState and lastSeenTimestamp.
 */
package com.pelsaza.android.data.table

import java.util.UUID

interface TileDevice {
    var tileId: String?
    var macAddress: String
    var privateIdCounter: Short?
    var advertisedAuthData: AdvertisedAuthData?
    var authTriplet: AuthTriplet?
    var connectionState: ConnectionState?
    var connectionPolicy: ConnectionPolicy?
    var lastSeenRssi: Int?
    var lastSeenRssiTimestamp: Long?
    var lastSeenTimestamp: Long
    var serviceUuids: List<UUID>?
    var privateIdVersion: Int?
    val connected: Boolean
        get() = ConnectionState.CONNECTED == connectionState

    fun hasBeenSeenRecently(now: Long, maxAgeThresholdMillis: Long): Boolean {
        // A connected device always counts as recent. Otherwise the age test is strict, so now
        // 10000, last seen 4000 and threshold 6000 gives false.
        return connected || (now - lastSeenTimestamp < maxAgeThresholdMillis)
    }
}
