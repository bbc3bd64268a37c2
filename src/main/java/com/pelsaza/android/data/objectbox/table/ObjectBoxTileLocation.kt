/*
 * Persists one tile location record through ObjectBox behind the LocalTileLocation interface. The
 * tileId is indexed but not unique, so a tile can have many records, and anomalyCheckState is
 * stored as a string through its converter. Equality and hashing cover every field except the
 * database id.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.LocalTileLocation
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.NameInDb

/**
 * The accuracy property is stored in the database column named precision, so queries or migrations
 * on the raw store see that name.
 */
@Entity
@Keep
data class ObjectBoxTileLocation(
    @Index
    override var tileId: String = "",
    override var latitude: Double = 0.0,
    override var longitude: Double = 0.0,
    @NameInDb("precision")
    override var accuracy: Float = 0f,
    override var startTimestamp: Long = 0L,
    override var endTimestamp: Long = 0L,
    override var source: Int = 0,
    override var serverLastModifiedTs: Long = 0L,
    override var clientId: String? = null,
    @Convert(converter = AnomalyCheckStateConverter::class, dbType = String::class)
    override var anomalyCheckState: AnomalyCheckState? = null,
    // ObjectBox internal fields
    @Id var dbId: Long = 0L
) : LocalTileLocation {
    /**
     * Because dbId is left out, a record not yet saved (dbId 0) equals its stored copy with the
     * same values, and any LocalTileLocation implementation can match.
     */
    override fun equals(other: Any?): Boolean {
        return other is LocalTileLocation &&
            tileId == other.tileId &&
            latitude == other.latitude &&
            longitude == other.longitude &&
            accuracy == other.accuracy &&
            startTimestamp == other.startTimestamp &&
            endTimestamp == other.endTimestamp &&
            source == other.source &&
            serverLastModifiedTs == other.serverLastModifiedTs &&
            clientId == other.clientId &&
            anomalyCheckState == other.anomalyCheckState
    }

    override fun hashCode() = ObjectsCompat.hash(
        tileId,
        latitude,
        longitude,
        accuracy,
        startTimestamp,
        endTimestamp,
        source,
        serverLastModifiedTs,
        clientId,
        anomalyCheckState
    )
}
