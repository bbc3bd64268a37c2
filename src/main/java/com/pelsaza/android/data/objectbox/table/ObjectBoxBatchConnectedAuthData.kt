/*
 * Stores one tile's connected-authentication reading as an ObjectBox entity keyed by a generated
 * Long, and exposes the tile records whose connectedAuthDataToOne points at it.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import com.pelsaza.android.data.table.BatchConnectedAuthData
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxBatchConnectedAuthData(
    override var tileId: String = "",
    override var rssi: Float = -1f,
    override var randA: String? = null,
    override var randT: String? = null,
    override var sresT: String? = null,
    @Id
    var dbId: Long = 0
) : BatchConnectedAuthData {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    @Backlink(to = "connectedAuthDataToOne")
    lateinit var tileData: ToMany<ObjectBoxBatchTileData>

    init {
        // Created in init so the lateinit field is set on every instance, including those
        // ObjectBox builds when reading.
        tileData = ToMany(this, ObjectBoxBatchConnectedAuthData_.tileData)
    }
}
