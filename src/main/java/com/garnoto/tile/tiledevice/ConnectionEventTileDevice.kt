/*
 * Turns any TileEvent, together with a connection state supplied by the caller, into a TileDevice.
 * Only address, tile id, timestamp and that state are filled in, and all other fields start null.
 * Unlike the sibling device types, equality and hashing combine the event with the connectionState
 * property.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import java.util.UUID

class ConnectionEventTileDevice(
    val tileEvent: TileEvent,
    connectionState: ConnectionState?
) : TileDevice {

    /**
     * The !! throws NullPointerException when the event carries no MAC address, so construction
     * requires a non-null macAddress.
     */
    override var macAddress: String = tileEvent.macAddress!!
    override var tileId: String? = tileEvent.tileId
    override var lastSeenTimestamp: Long = tileEvent.timestamp
    override var lastSeenRssi: Int? = null
    override var lastSeenRssiTimestamp: Long? = null
    override var authTriplet: AuthTriplet? = null
    override var advertisedAuthData: AdvertisedAuthData? = null
    override var privateIdVersion: Int? = null
    override var privateIdCounter: Short? = null
    override var serviceUuids: List<UUID>? = null
    /**
     * Initialized from the constructor argument of the same name. Inside the methods below, the
     * name refers to this mutable property, so equality and hash follow its current value, not the
     * value it was constructed with.
     */
    override var connectionState: ConnectionState? = connectionState
    override var connectionPolicy: ConnectionPolicy? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionEventTileDevice) return false

        if (tileEvent != other.tileEvent) return false
        if (connectionState != other.connectionState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tileEvent.hashCode()
        // This is the usual 31-multiplier combination, with 0 for a null state. For example, an
        // event hash of 2 and a null state give 31 * 2 + 0 = 62.
        result = 31 * result + (connectionState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConnectionEventTileDevice(tileEvent=$tileEvent, connectionState=$connectionState)"
    }
}
