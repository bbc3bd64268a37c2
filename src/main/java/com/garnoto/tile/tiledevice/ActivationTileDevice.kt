/*
 * Adapts an activation scan event into the TileDevice shape. Address, timestamp, RSSI, service
 * UUIDs and connection policy are read from the event's scan result at construction, and tile id,
 * auth, private-ID and connection fields start null. Equality, hashing and the string form depend
 * only on the wrapped event, so later writes to the mutable properties never change how two
 * instances compare.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import java.util.UUID

class ActivationTileDevice(val scanEvent: ScanEvent.Activation) : TileDevice {

    override var tileId: String? = null
    override var authTriplet: AuthTriplet? = null
    override var advertisedAuthData: AdvertisedAuthData? = null
    override var privateIdVersion: Int? = null
    override var privateIdCounter: Short? = null
    override var connectionState: ConnectionState? = null
    override var macAddress: String = scanEvent.tileScanResult.address
    override var lastSeenTimestamp: Long = scanEvent.tileScanResult.timestamp
    override var lastSeenRssi: Int? = scanEvent.tileScanResult.rssi
    /**
     * The RSSI time reuses the scan timestamp. This works only because lastSeenTimestamp is
     * declared above, since Kotlin runs property initializers in declaration order.
     */
    override var lastSeenRssiTimestamp: Long? = lastSeenTimestamp
    override var serviceUuids: List<UUID>? = scanEvent.tileScanResult.serviceUuids
    override var connectionPolicy: ConnectionPolicy? = scanEvent.tileScanResult.connectionPolicy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationTileDevice) return false

        if (scanEvent != other.scanEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return scanEvent.hashCode()
    }

    override fun toString(): String {
        return "ActivationTileDevice(scanEvent=$scanEvent)"
    }
}
