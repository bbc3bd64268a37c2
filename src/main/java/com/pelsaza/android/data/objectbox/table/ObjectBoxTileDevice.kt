/*
 * Persists a tile device through ObjectBox behind the TileDevice interface. MAC address and tile
 * id are each unique and indexed, and the UUID list, policy and state are stored as strings
 * through converters. Two ToOne relations, created in the init block, back the auth data
 * properties, whose setters write their targets. Equality and hashing use the same eight scalar
 * fields, leaving out the id, service UUIDs, policy and relations.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.AdvertisedAuthData
import com.pelsaza.android.data.table.AuthTriplet
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToOne
import java.util.UUID

@Entity
@Keep
data class ObjectBoxTileDevice(
    @Unique
    @Index
    override var macAddress: String = "",
    @Unique
    @Index
    override var tileId: String? = "",
    override var privateIdCounter: Short? = null,
    override var lastSeenTimestamp: Long = 0L,
    override var privateIdVersion: Int? = null,
    override var lastSeenRssi: Int? = null,
    override var lastSeenRssiTimestamp: Long? = null,
    @Convert(converter = UuidListConverter::class, dbType = String::class)
    override var serviceUuids: List<UUID>? = emptyList(),
    @Convert(converter = ConnectionPolicyConverter::class, dbType = String::class)
    override var connectionPolicy: ConnectionPolicy? = ConnectionPolicy.DEFAULT,
    @Convert(converter = ConnectionStateConverter::class, dbType = String::class)
    override var connectionState: ConnectionState? = ConnectionState.DISCONNECTED,
    // ObjectBox internal fields
    @Id var id: Long = 0L
) : TileDevice {

    /**
     * Marked transient so it is not stored as a property; ObjectBox attaches the store here so the
     * ToOne relations can resolve their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    // Relations
    lateinit var advertisedAuthDataToOne: ToOne<ObjectBoxAdvertisedAuthData>
    lateinit var authTripletToOne: ToOne<ObjectBoxAuthTriplet>

    /**
     * Runs after the constructor properties are assigned, so both lateinit relations exist before
     * any accessor uses them.
     */
    init {
        advertisedAuthDataToOne = ToOne(this, ObjectBoxTileDevice_.advertisedAuthDataToOne)
        authTripletToOne = ToOne(this, ObjectBoxTileDevice_.authTripletToOne)
    }

    override var advertisedAuthData: AdvertisedAuthData?
        get() = advertisedAuthDataToOne.target
        set(value) {
            // A null value or any other AdvertisedAuthData implementation fails this check with
            // IllegalArgumentException, so only the ObjectBox entity type can become the target.
            require(value is ObjectBoxAdvertisedAuthData) { "ObjectBoxAdvertisedAuthData required" }
            advertisedAuthDataToOne.target = value
        }

    override var authTriplet: AuthTriplet?
        get() = authTripletToOne.target
        set(value) {
            // Same type check: null or a non-ObjectBox triplet throws.
            require(value is ObjectBoxAuthTriplet) { "ObjectBoxAuthTriplet required" }
            authTripletToOne.target = value
        }

    /**
     * Accepts any TileDevice implementation; privateIdCounter is widened to Int null-safely, so
     * two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        return (other is TileDevice) &&
                other.macAddress == macAddress &&
                other.tileId == tileId &&
                other.privateIdCounter?.toInt() == privateIdCounter?.toInt() &&
                other.lastSeenTimestamp == lastSeenTimestamp &&
                other.privateIdVersion == privateIdVersion &&
                other.lastSeenRssi == lastSeenRssi &&
                other.lastSeenRssiTimestamp == lastSeenRssiTimestamp &&
                other.connectionState == connectionState
    }

    override fun hashCode() = ObjectsCompat.hash(
        macAddress,
        tileId,
        privateIdCounter,
        lastSeenTimestamp,
        privateIdVersion,
        lastSeenRssi,
        lastSeenRssiTimestamp,
        connectionState
    )
}
