package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import com.pelsaza.android.data.table.BatchDecodedTileData
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxBatchDecodedTileData(
    override var tileId: String = "",
    override var counter: Short = 0,
    override var lastSeenRssi: Float? = -1f,
    @Id
    var dbId: Long = 0
) : BatchDecodedTileData {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Read-only mirror of ObjectBoxBatchTileData.decodedTileDataToOne; set the relation on that
     * side, not here.
     */
    @Backlink(to = "decodedTileDataToOne")
    lateinit var tileData: ToMany<ObjectBoxBatchTileData>

    init {
        tileData = ToMany(this, ObjectBoxBatchDecodedTileData_.tileData)
    }
}
