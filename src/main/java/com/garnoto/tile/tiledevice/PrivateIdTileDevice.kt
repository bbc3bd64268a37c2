/*
 * Adapts a private-ID scan event into a TileDevice with the fullest set of scan data. Address,
 * tile id, timestamp, RSSI, version, counter, service UUIDs, connection policy and advertised auth
 * data all come from privateIdScanResult. Auth triplet and connection state start null. Equality,
 * hashing and the string form rest only on the wrapped event.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import java.util.UUID

class PrivateIdTileDevice(
    val privateId: ScanEvent.PrivateId
) : TileDevice {

    override var macAddress: String = privateId.privateIdScanResult.macAddress
    override var tileId: String? = privateId.privateIdScanResult.tileId
    override var lastSeenTimestamp: Long = privateId.privateIdScanResult.timestamp
    override var lastSeenRssi: Int? = privateId.privateIdScanResult.rssi
    /**
     * Reuses the scan timestamp. This requires lastSeenTimestamp to be initialized first, which
     * declaration order guarantees.
     */
    override var lastSeenRssiTimestamp: Long? = lastSeenTimestamp
    override var authTriplet: AuthTriplet? = null
    /**
     * Built once from the scan result. serviceData must be non-null here, so orEmpty() turns a
     * missing value into an empty string, while txPower may remain null.
     */
    override var advertisedAuthData: AdvertisedAuthData? = object : AdvertisedAuthData {
        override var serviceData: String = privateId.privateIdScanResult.serviceData.orEmpty()
        override var txPower: Int? = privateId.privateIdScanResult.txPower
    }
    override var privateIdVersion: Int? = privateId.privateIdScanResult.version
    override var privateIdCounter: Short? = privateId.privateIdScanResult.counter
    override var serviceUuids: List<UUID>? = privateId.privateIdScanResult.serviceUuids
    override var connectionState: ConnectionState? = null
    override var connectionPolicy: ConnectionPolicy? = privateId.privateIdScanResult.connectionPolicy

    /**
     * Mutable fields are ignored, so a device stays equal to another built from the same event
     * even after its tileId or counter is reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateIdTileDevice) return false

        if (privateId != other.privateId) return false

        return true
    }

    override fun hashCode(): Int {
        return privateId.hashCode()
    }

    override fun toString(): String {
        return "PrivateIdTileDevice(privateId=$privateId)"
    }
}
