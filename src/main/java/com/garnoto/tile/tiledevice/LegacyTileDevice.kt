/*
 * Adapts a legacy-tile scan event into a TileDevice. Address, timestamp, RSSI, private-ID version,
 * service UUIDs and connection policy are read from the event's scan result, and tile id, auth
 * data, counter and connection state start null. Equality, hashing and the string form depend only
 * on the scan event.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import java.util.UUID

class LegacyTileDevice(
    val scanEvent: ScanEvent.LegacyTile
) : TileDevice {

    override var macAddress: String = scanEvent.tileScanResult.address
    override var lastSeenTimestamp: Long = scanEvent.tileScanResult.timestamp
    override var lastSeenRssi: Int? = scanEvent.tileScanResult.rssi
    /**
     * Reuses the scan timestamp. This depends on lastSeenTimestamp being declared above, because
     * initializers run top to bottom.
     */
    override var lastSeenRssiTimestamp: Long? = lastSeenTimestamp
    override var authTriplet: AuthTriplet? = null
    override var advertisedAuthData: AdvertisedAuthData? = null
    override var privateIdCounter: Short? = null
    override var connectionState: ConnectionState? = null
    /**
     * Unlike ActivationTileDevice, this type takes a private-ID version from the scan result,
     * while the counter stays null.
     */
    override var privateIdVersion: Int? = scanEvent.tileScanResult.privateIdVersion
    override var tileId: String? = null
    override var serviceUuids: List<UUID>? = scanEvent.tileScanResult.serviceUuids
    override var connectionPolicy: ConnectionPolicy? = scanEvent.tileScanResult.connectionPolicy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyTileDevice) return false

        if (scanEvent != other.scanEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return scanEvent.hashCode()
    }

    override fun toString(): String {
        return "LegacyTileDevice(scanEvent=$scanEvent)"
    }
}
