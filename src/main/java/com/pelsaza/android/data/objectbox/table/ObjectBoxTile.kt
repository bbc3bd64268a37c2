/*
 * Defines the ObjectBox entity that stores a Tile, with sets, maps and enums turned into String
 * columns by the named converters. The database key is dbId, while the String id is kept unique
 * across rows. The firmware is not a column but a ToOne link to an ObjectBoxTileFirmware row,
 * exposed through the read-only firmware property. Fields marked @Transient are not written to the
 * store, so after a load they hold their defaults. equals and hashCode compare content rather than
 * dbId.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileFirmware
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Uid
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToOne

/**
 * dbId defaults to 0, which ObjectBox treats as a new object and replaces with an assigned key on
 * put. Because equals and hashCode skip dbId, a stored copy and an unsaved copy with the same
 * content compare equal.
 */
@Keep
@Entity
data class ObjectBoxTile(
    @Unique
    override var id: String = "",

    @Convert(converter = StringSetConverter::class, dbType = String::class)
    override var parentIds: Set<String> = emptySet(),

    @Convert(converter = StringSetConverter::class, dbType = String::class)
    override var userNodeRelationIds: Set<String> = emptySet(),

    @Convert(converter = NodeStatusConverter::class, dbType = String::class)
    override var status: Node.Status = Node.Status.UNKNOWN,

    override val ownerUserId: String = "",

    @Convert(converter = NodeTypeConverter::class, dbType = String::class)
    override var nodeType: Node.NodeType = Node.NodeType.GROUP,

    override var lastModifiedTimestamp: Long = 0,

    override var activationTimestamp: Long = 0,

    override var name: String = "",

    override var description: String? = null,

    override var thumbnailImage: String? = null,

    override var imageUrl: String? = null,

    override var productCode: String? = null,

    override var archetypeCode: String? = null,

    @Uid(2473773246933133176)
    override var visible: Boolean = true,

    @Uid(486689109306830743)
    override var authKey: String? = null,

    @Uid(7533215337189022611)
    override var firmwareVersion: String? = null,

    @Uid(3960041618081998403)
    override var isDead: Boolean = false,

    @Convert(converter = StringStringMapConverter::class, dbType = String::class)
    override var metadata: Map<String, String> = emptyMap(),

    @Convert(converter = TileRenewalStatusConverter::class, dbType = String::class)
    override var renewalStatus: Tile.RenewalStatus = Tile.RenewalStatus.HEALTHY,

    @Convert(converter = TileBatteryStatusConverter::class, dbType = String::class)
    override var batteryStatus: Tile.BatteryStatus = Tile.BatteryStatus.HEALTHY,

    override var supersededTileUuid: String? = null,

    @Convert(converter = TileProtectStatusConverter::class, dbType = String::class)
    override var protectStatus: Tile.ProtectStatus = Tile.ProtectStatus.SETUP,

    override var isLost: Boolean = false,

    override var isOwnerContactProvided: Boolean = false,

    override var uiIndex: Int = 0,

    override var reverseRingEnabled1: Boolean = true,

    override var defaultVolume: String = "LOUD",

    override var volume: String = "LOUD",

    override var priorityAffectedTime: Long = 0,

    override var cardMinimized: Boolean = false,

    override var lastDiagnosticConnectionAttemptTs: Long = 0,

    @Transient
    override var isSomeoneElseConnected: Boolean = false,

    @Transient
    override var currentlyConnectedClientUuid: String? = null,

    @Transient
    override var currentlyConnectedDevice: String? = null,

    @Transient
    override var currentlyConnectedEmail: String? = null,

    @Transient
    override var lastTimeConnEventOccurred: Long = 0,

    @Transient
    override var tileRingState: Tile.TileRingState = Tile.TileRingState.STOPPED,

    @Id
    var dbId: Long = 0

) : Tile {

    // ObjectBox fills this field with the store that holds the entity, which lets the relation
    // resolve its target. It is lateinit, so it has no value until the entity is attached to a
    // store, and the JVM transient marker leaves it out of Java serialization.
    @kotlin.jvm.Transient
    internal lateinit var __boxStore: BoxStore

    // This holds only the link to the firmware row. It is set in init because the ToOne needs this
    // entity and the generated relation metadata.
    lateinit var firmwareToOne: ToOne<ObjectBoxTileFirmware>

    // This reads the relation's target on each access, so it is null while no firmware row is
    // linked.
    override val firmware: TileFirmware?
        get() = firmwareToOne.target

    init {
        // This runs after all constructor properties are assigned, so every instance, including
        // those created by the data class copy(), gets its own ToOne rather than sharing one.
        firmwareToOne = ToOne(this, ObjectBoxTile_.firmwareToOne)
    }

    // This replaces the data class equality so that any Tile implementation can match, and it
    // compares the not-persisted connection and ring fields as well.
    override fun equals(other: Any?): Boolean {
        // A non-Tile or null argument returns false here, before any property is read.
        if (other !is Tile) return false

        // The last term compares the firmware targets, so an equality check may read the linked
        // rows. Two tiles that differ only in dbId are equal.
        return id == other.id &&
            parentIds == other.parentIds &&
            userNodeRelationIds == other.userNodeRelationIds &&
            status == other.status &&
            ownerUserId == other.ownerUserId &&
            nodeType == other.nodeType &&
            lastModifiedTimestamp == other.lastModifiedTimestamp &&
            activationTimestamp == other.activationTimestamp &&
            name == other.name &&
            description == other.description &&
            thumbnailImage == other.thumbnailImage &&
            imageUrl == other.imageUrl &&
            productCode == other.productCode &&
            archetypeCode == other.archetypeCode &&
            isLost == other.isLost &&
            isOwnerContactProvided == other.isOwnerContactProvided &&
            visible == other.visible &&
            uiIndex == other.uiIndex &&
            authKey == other.authKey &&
            firmwareVersion == other.firmwareVersion &&
            isDead == other.isDead &&
            metadata == other.metadata &&
            renewalStatus == other.renewalStatus &&
            batteryStatus == other.batteryStatus &&
            supersededTileUuid == other.supersededTileUuid &&
            protectStatus == other.protectStatus &&
            reverseRingEnabled1 == other.reverseRingEnabled1 &&
            defaultVolume == other.defaultVolume &&
            volume == other.volume &&
            priorityAffectedTime == other.priorityAffectedTime &&
            cardMinimized == other.cardMinimized &&
            isSomeoneElseConnected == other.isSomeoneElseConnected &&
            currentlyConnectedClientUuid == other.currentlyConnectedClientUuid &&
            currentlyConnectedDevice == other.currentlyConnectedDevice &&
            currentlyConnectedEmail == other.currentlyConnectedEmail &&
            lastTimeConnEventOccurred == other.lastTimeConnEventOccurred &&
            tileRingState == other.tileRingState &&
            firmware == other.firmware
    }

    // This must stay in step with equals: it hashes the same fields, including firmware, and
    // leaves dbId out, so tiles that are equal give the same hash.
    override fun hashCode(): Int {
        // ObjectsCompat.hash combines the values in argument order, so reordering them changes
        // every hash. For example, id "a" with name "b" hashes differently from id "b" with name
        // "a".
        return ObjectsCompat.hash(
            id,
            parentIds,
            userNodeRelationIds,
            status,
            ownerUserId,
            nodeType,
            lastModifiedTimestamp,
            activationTimestamp,
            name,
            description,
            thumbnailImage,
            imageUrl,
            productCode,
            archetypeCode,
            isLost,
            isOwnerContactProvided,
            visible,
            uiIndex,
            authKey,
            firmwareVersion,
            isDead,
            metadata,
            renewalStatus,
            batteryStatus,
            supersededTileUuid,
            protectStatus,
            reverseRingEnabled1,
            defaultVolume,
            volume,
            priorityAffectedTime,
            cardMinimized,
            isSomeoneElseConnected,
            currentlyConnectedClientUuid,
            currentlyConnectedDevice,
            currentlyConnectedEmail,
            lastTimeConnEventOccurred,
            tileRingState,
            firmware
        )
    }
}
