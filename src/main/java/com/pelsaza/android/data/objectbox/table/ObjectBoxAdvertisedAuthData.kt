/*
 * The data class equality and hashCode cover only serviceData, txPower and id, the constructor
 * properties. The tileDevices list and __boxStore are declared in the body and take no part.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.AdvertisedAuthData
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity behind AdvertisedAuthData; tileDevices are the devices pointing at it.
 */
@Keep
@Entity
data class ObjectBoxAdvertisedAuthData(
    override var serviceData: String = "",
    override var txPower: Int? = null,
    @Id var id: Long = 0
) : AdvertisedAuthData {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    @Backlink(to = "advertisedAuthDataToOne")
    lateinit var tileDevices: ToMany<ObjectBoxTileDevice>

    init {
        // Built in init so the lateinit list exists before any access. Its contents come from the
        // advertisedAuthDataToOne side of each ObjectBoxTileDevice.
        tileDevices = ToMany(this, ObjectBoxAdvertisedAuthData_.tileDevices)
    }
}
