/*
 * Keeps a batch update's location as a to-one link and its tile data as a to-many list, both bound
 * at construction to the relation descriptors in ObjectBoxBatchUpdate_. Reading or writing
 * location goes straight through locationToOne.target.
 */
package com.pelsaza.android.data.objectbox.table

import com.pelsaza.android.data.table.BatchUpdate
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity behind BatchUpdate: a location (to-one) and the tile data seen there
 * (standalone to-many).
 */
@Entity
class ObjectBoxBatchUpdate(
    @Id
    var dbId: Long = 0
) : BatchUpdate {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    lateinit var locationToOne: ToOne<ObjectBoxBatchLocation>

    init {
        locationToOne = ToOne(this, ObjectBoxBatchUpdate_.locationToOne)
    }

    override var tileData: ToMany<ObjectBoxBatchTileData> = ToMany(this, ObjectBoxBatchUpdate_.tileData)

    override var location: ObjectBoxBatchLocation?
        get() = locationToOne.target
        set(value) {
            locationToOne.target = value
        }
}
