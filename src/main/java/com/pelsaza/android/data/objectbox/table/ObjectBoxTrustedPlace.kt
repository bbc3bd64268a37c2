/*
 * Stores a trusted place with an id that is unique and indexed, and builds rows from any
 * TrustedPlace through fromTrustedPlace. As a data class, its equality covers all nine constructor
 * fields, dbId included.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.TrustedPlace
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

/**
 * ObjectBox entity behind TrustedPlace; id is unique.
 */
@Keep
@Entity
data class ObjectBoxTrustedPlace(
    @Unique
    @Index
    override var id: String = "",
    override var userUuid: String = "",
    override var address: String = "",
    override var label: String = "",
    override var type: String = "",
    override var latitude: Double = 0.0,
    override var longitude: Double = 0.0,
    override var radius: Float = 0f,
    @Id
    var dbId: Long = 0
) : TrustedPlace {

    /**
     * Passing the dbId of a stored row makes the next put overwrite that row instead of adding
     * one. Because dbId is compared in equals, rows built with different dbIds are never equal.
     */
    companion object {
        /**
         * Copies every field of trustedPlace into a row with the given dbId (0 for a new row).
         */
        fun fromTrustedPlace(dbId: Long, trustedPlace: TrustedPlace) = ObjectBoxTrustedPlace(
            id = trustedPlace.id,
            userUuid = trustedPlace.userUuid,
            address = trustedPlace.address,
            label = trustedPlace.label,
            type = trustedPlace.type,
            latitude = trustedPlace.latitude,
            longitude = trustedPlace.longitude,
            radius = trustedPlace.radius,
            dbId = dbId
        )
    }
}
