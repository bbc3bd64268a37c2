/*
 * Stores a motion event as an ObjectBox entity, saving motion as an Int through MovementConverter.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.data.table.MotionEvent
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid

/**
 * endTimestamp defaults to Long.MAX_VALUE, which compares greater than any real end time.
 */
@Entity
class ObjectBoxMotionEvent(
    @Convert(converter = MovementConverter::class, dbType = Int::class)
    override var motion: Motion = Motion.UNRECOGNIZED,
    override var clientId: String = "",
    override var startTimestamp: Long = 0,
    @Uid(83860518815202461L)
    override var endTimestamp: Long = Long.MAX_VALUE,
    override var cleanTransition: Boolean = false,
    @Id var dbId: Long = 0,
) : MotionEvent {

    /**
     * Compares all five interface fields but not dbId, so a fresh copy with dbId 0 equals its
     * stored counterpart.
     */
    override fun equals(other: Any?): Boolean = if (other is MotionEvent) {
        motion == other.motion &&
            clientId == other.clientId &&
            startTimestamp == other.startTimestamp &&
            endTimestamp == other.endTimestamp &&
            cleanTransition == other.cleanTransition
    } else {
        false
    }

    /**
     * Hashes the same five fields as equals, keeping equal events in the same bucket.
     */
    override fun hashCode(): Int = ObjectsCompat.hash(motion, clientId, startTimestamp, endTimestamp, cleanTransition)
}
