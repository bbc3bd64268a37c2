/*
 * Holds one tile's discovery time plus up to four kinds of batch data. Each kind lives in its own
 * entity and is reached through a to-one relation, and the entity also lists the batch updates
 * pointing at it. The overriding properties read and write the relations' targets, so callers see
 * plain nullable values. Data class equality covers only discoveryTimestamp and dbId, not the
 * related data.
 */
package com.pelsaza.android.data.objectbox.table

import com.pelsaza.android.data.table.BatchTileData
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity behind BatchTileData; each kind of data is a to-one relation, and the id is
 * the dbId as decimal text.
 */
@Entity
data class ObjectBoxBatchTileData(
    override var discoveryTimestamp: Long = 0,
    @Id
    var dbId: Long = 0
) : BatchTileData {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    lateinit var clientDataToOne: ToOne<ObjectBoxBatchClientData>

    lateinit var connectedAuthDataToOne: ToOne<ObjectBoxBatchConnectedAuthData>

    lateinit var advertisedServiceDataToOne: ToOne<ObjectBoxBatchAdvertisedServiceData>

    lateinit var decodedTileDataToOne: ToOne<ObjectBoxBatchDecodedTileData>

    /**
     * Filled from the tileData side of each ObjectBoxBatchUpdate, so it has no column here.
     */
    @Backlink(to = "tileData")
    lateinit var batchUpdates: ToMany<ObjectBoxBatchUpdate>

    /**
     * Every relation is created here, before any property accessor can touch the lateinit fields.
     */
    init {
        clientDataToOne = ToOne(this, ObjectBoxBatchTileData_.clientDataToOne)
        connectedAuthDataToOne = ToOne(this, ObjectBoxBatchTileData_.connectedAuthDataToOne)
        advertisedServiceDataToOne = ToOne(this, ObjectBoxBatchTileData_.advertisedServiceDataToOne)
        decodedTileDataToOne = ToOne(this, ObjectBoxBatchTileData_.decodedTileDataToOne)
        batchUpdates = ToMany(this, ObjectBoxBatchTileData_.batchUpdates)
    }

    /**
     * Text form of dbId: an entity with dbId 42 reports "42". One not yet put still has dbId 0 and
     * reports "0".
     */
    override val id: String
        get() = "$dbId"

    override var clientData: ObjectBoxBatchClientData?
        get() = clientDataToOne.target
        set(value) {
            // Changes only the in-memory relation; the link is saved when this entity is put.
            clientDataToOne.target = value
        }

    override var connectedAuthData: ObjectBoxBatchConnectedAuthData?
        get() = connectedAuthDataToOne.target
        set(value) {
            connectedAuthDataToOne.target = value
        }

    override var advertisedServiceData: ObjectBoxBatchAdvertisedServiceData?
        get() = advertisedServiceDataToOne.target
        set(value) {
            advertisedServiceDataToOne.target = value
        }

    override var decodedTileData: ObjectBoxBatchDecodedTileData?
        get() = decodedTileDataToOne.target
        set(value) {
            decodedTileDataToOne.target = value
        }
}
