/*
 * Stores one link between a tile uuid with its counter and the hashed form of that uuid as an
 * ObjectBox entity, indexed on the hash for lookups.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep

import com.pelsaza.android.data.table.PrivateIdHashMapping

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

import java.util.Objects

@Keep
@Entity
data class ObjectBoxPrivateIdHashMapping(
    override var tileUuid: String = "",
    @Index
    override var hashedTileUuid: String = "",
    override var counter: Short = 0,
    @Id
    var id: Long = 0
) : PrivateIdHashMapping {

    // Equality only considers the tile uuid and the counter.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // These checks replace the data-class equality, so hashedTileUuid and id are ignored.
        return other is PrivateIdHashMapping &&
            tileUuid == other.tileUuid &&
            counter == other.counter
    }

    /**
     * Hashes the same two fields equals compares, keeping equal mappings' hashes alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(counter, tileUuid)
    }
}
