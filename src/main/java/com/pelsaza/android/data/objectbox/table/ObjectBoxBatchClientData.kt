package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import com.pelsaza.android.data.table.BatchClientData
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxBatchClientData(
    override var tileId: String = "",
    @Id var dbId: Long = 0
) : BatchClientData {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Reverse of clientDataToOne on ObjectBoxBatchTileData, so this list stores no column of its
     * own.
     */
    @Backlink(to = "clientDataToOne")
    lateinit var tileData: ToMany<ObjectBoxBatchTileData>

    init {
        tileData = ToMany(this, ObjectBoxBatchClientData_.tileData)
    }
}
