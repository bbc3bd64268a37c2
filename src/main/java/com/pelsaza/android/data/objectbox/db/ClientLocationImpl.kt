/*
 * Immutable value holder for one client location sample: position, accuracy and the start and end
 * times it covers.
 */
package com.pelsaza.android.data.objectbox.db

import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.ClientLocation

data class ClientLocationImpl(
        override val clientId: String,
        override val latitude: Double,
        override val longitude: Double,
        override val accuracy: Float,
        override val startTimestamp: Long,
        override val endTimestamp: Long
) : ClientLocation {

    override fun equals(other: Any?): Boolean {
        // Equality accepts any ClientLocation, not only this class, as long as all six fields
        // match; hashCode below mixes the same six fields.
        return other is ClientLocation &&
                clientId == other.clientId &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                accuracy == other.accuracy &&
                startTimestamp == other.startTimestamp &&
                endTimestamp == other.endTimestamp
    }

    override fun hashCode() = ObjectsCompat.hash(
            clientId,
            latitude,
            longitude,
            accuracy,
            startTimestamp,
            endTimestamp
    )
}
