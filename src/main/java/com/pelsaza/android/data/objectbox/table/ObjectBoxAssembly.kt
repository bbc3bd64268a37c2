package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import com.pelsaza.android.data.table.Assembly
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany

/**
 * At most one assembly is stored per productGroupCode, which is indexed for lookups.
 */
@Entity
class ObjectBoxAssembly(
    @Index @Unique
    override var productGroupCode: String = "",
    override var lastModifiedTimestamp: Long = 0L,
    @Id var id: Long = 0
) : Assembly {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    override lateinit var minorLines: ToMany<ObjectBoxMinorLine>

    init {
        minorLines = ToMany(this, ObjectBoxAssembly_.minorLines)
    }
}
