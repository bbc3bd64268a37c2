/*
 * Wraps a BLE disconnected event as a TileDevice whose state starts as DISCONNECTED. The MAC
 * address, tile id and last-seen time are copied from the event. The RSSI, auth, private-id,
 * service UUID and policy fields start null.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import java.util.UUID

data class DisconnectedTileDevice(
    private val tileEvent: TileEvent.Disconnected
) : TileDevice {
    /**
     * These are declared in the class body, so they fall outside the data class's equals, hashCode
     * and copy, which use only the wrapped event.
     */
    override var connectionState: ConnectionState? = ConnectionState.DISCONNECTED

    // Common for both Connected and Disconnected
    override var macAddress: String = tileEvent.macAddress
    override var tileId: String? = tileEvent.tileId
    override var lastSeenTimestamp: Long = tileEvent.timestamp

    override var lastSeenRssi: Int? = null
    override var lastSeenRssiTimestamp: Long? = null
    override var authTriplet: AuthTriplet? = null
    override var advertisedAuthData: AdvertisedAuthData? = null
    override var privateIdVersion: Int? = null
    override var privateIdCounter: Short? = null
    override var serviceUuids: List<UUID>? = null
    override var connectionPolicy: ConnectionPolicy? = null
}
