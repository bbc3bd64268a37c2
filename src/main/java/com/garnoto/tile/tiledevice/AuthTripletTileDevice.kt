/*
 * Wraps an auth-triplet event as a TileDevice that starts out CONNECTED. It carries the event's
 * address, tile id and timestamp, plus an auth triplet built from the event's rand and sres
 * values. RSSI, service UUIDs, advertised data and private-ID fields start null. Equality and
 * hashing rest only on the event.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import java.util.UUID

class AuthTripletTileDevice(
    val tileEvent: TileEvent.AuthTriplet
) : TileDevice {

    override var macAddress: String = tileEvent.macAddress
    override var tileId: String? = tileEvent.tileId
    override var lastSeenTimestamp: Long = tileEvent.timestamp
    override var lastSeenRssi: Int? = null
    override var lastSeenRssiTimestamp: Long? = null
    /**
     * The anonymous triplet reads the event's values once at construction. Reassigning its var
     * properties later does not change tileEvent, and its tileId must be non-null because it is
     * taken from the event.
     */
    override var authTriplet: AuthTriplet? = object : AuthTriplet {
        override var tileId: String = tileEvent.tileId
        override var randA: String? = tileEvent.randA
        override var randT: String? = tileEvent.randT
        override var sresT: String? = tileEvent.sresT
    }
    override var advertisedAuthData: AdvertisedAuthData? = null
    override var privateIdVersion: Int? = null
    override var privateIdCounter: Short? = null
    override var serviceUuids: List<UUID>? = null
    /**
     * Set to CONNECTED whatever the event holds. Callers may reassign it, and doing so does not
     * affect equality.
     */
    override var connectionState: ConnectionState? = ConnectionState.CONNECTED
    override var connectionPolicy: ConnectionPolicy? = null

    /**
     * Only tileEvent is compared, so two instances built from equal events stay equal even after
     * their mutable properties diverge.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthTripletTileDevice) return false

        if (tileEvent != other.tileEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return tileEvent.hashCode()
    }

    override fun toString(): String {
        return "AuthTripletTileDevice(tileEvent=$tileEvent)"
    }
}
