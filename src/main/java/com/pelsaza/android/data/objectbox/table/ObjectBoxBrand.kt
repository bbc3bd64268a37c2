/*
 * Stores a brand's scalar fields as columns, productGroups as a single String through
 * StringListConverter, and its icon as a to-one link to ObjectBoxMediaResource read through
 * iconToOne. Equality and hash cover the Brand fields plus the resolved icon but not dbId, so two
 * rows with different dbIds can compare equal.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Brand
import com.pelsaza.android.data.table.MediaResource
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity behind Brand; the icon is a relation to its media resource.
 */
@Keep
@Entity
class ObjectBoxBrand(
    override var code: String = "",
    override var displayName: String? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override var productGroups: List<String> = emptyList(),
    override var tier: Long = 0,
    override var description: String? = null,
    override var index: Long = 0,
    override var lastModifiedTimestamp: Long = 0,
    @Id
    var dbId: Long = 0
) : Brand {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    /**
     * Assigned in init, so it is ready as soon as construction ends.
     */
    lateinit var iconToOne: ToOne<ObjectBoxMediaResource>

    init {
        iconToOne = ToOne(this, ObjectBoxBrand_.iconToOne)
    }

    /**
     * Has no setter here; the icon changes through iconToOne.target.
     */
    override val icon: MediaResource?
        get() = iconToOne.target

    /**
     * Equal to any Brand with the same fields; dbId is left out.
     */
    override fun equals(other: Any?) = when (other) {
        is Brand -> code == other.code && displayName == other.displayName &&
            productGroups == other.productGroups && tier == other.tier &&
            description == other.description && index == other.index &&
            lastModifiedTimestamp == other.lastModifiedTimestamp && icon == other.icon
        else -> false
    }

    /**
     * Hashes the same eight values that equals compares, so equal objects get the same hash. A
     * null displayName, description or icon is accepted.
     */
    override fun hashCode() = ObjectsCompat.hash(
        code, displayName, productGroups, tier, description, index, lastModifiedTimestamp, icon
    )
}
