/*
 * Persists advertised service data for a MAC address as an ObjectBox entity. tileData is not
 * stored in this entity; it is a backlink listing the ObjectBoxBatchTileData objects whose
 * advertisedServiceDataToOne points here.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import com.pelsaza.android.data.table.BatchAdvertisedServiceData
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity()
data class ObjectBoxBatchAdvertisedServiceData(
    override var macAddress: String = "",
    override var lastSeenRssi: Float? = -1.0f,
    override var serviceData: String? = null,
    override var txPowerLevel: String? = null,
    @Id var dbId: Long = 0
) : BatchAdvertisedServiceData {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    @Backlink(to = "advertisedServiceDataToOne")
    lateinit var tileData: ToMany<ObjectBoxBatchTileData>

    /**
     * Built in init so every instance, even one not yet put, has the relation; it loads targets
     * through __boxStore once ObjectBox sets it.
     */
    init {
        tileData = ToMany(this, ObjectBoxBatchAdvertisedServiceData_.tileData)
    }
}
