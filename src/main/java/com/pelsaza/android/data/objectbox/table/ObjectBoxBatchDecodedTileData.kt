package com.pelsaza.android.data.objectbox.table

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
     * Read-only mirror of ObjectBoxBatchTileData.decodedTileDataToOne; set the relation on that
     * side, not here.
     */
    @Backlink(to = "decodedTileDataToOne")
    lateinit var tileData: ToMany<ObjectBoxBatchTileData>
}
