/*
 * Maps a product record to an ObjectBox entity so it can be stored and read while the rest of the
 * code sees it through the Product interface. Scalar fields become columns, the two id lists are
 * each kept in one string column by converters, and capabilities and portfolio are relations. The
 * portfolio that Product exposes is read from the to-one relation, and equality and hashing read
 * it the same way.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Product
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments. dbId
 * stays 0 until ObjectBox assigns a key when the entity is put.
 */
@Entity
class ObjectBoxProduct(
    override var code: String = "",
    override var displayName: String? = null,
    override var productFriendlyName: String? = null,
    @Convert(converter = LongListConverter::class, dbType = String::class)
    override var archetypeGroups: List<Long> = emptyList(),
    override var description: String? = null,
    override var lastModifiedTimestamp: Long = -1,
    @Convert(converter = IntListConverter::class, dbType = String::class)
    override var songIds: List<Int> = emptyList(),
    override var fcc: String = "",
    override var ic: String = "",
    override var ncc_taiwan: String = "",
    override var hardware_model: String = "",
    @Id var dbId: Long = 0
) : Product {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Capabilities take no part in equals or hashCode, so two products that differ only in
     * capabilities compare equal.
     */
    override var capabilities: ToMany<ObjectBoxCapability> = ToMany(this, ObjectBoxProduct_.capabilities)
    @JvmField
    var portfolioToOne: ToOne<ObjectBoxPortfolioResources> = ToOne(this, ObjectBoxProduct_.portfolioToOne)

    /**
     * Accepts any Product, not only this entity. It compares the data fields plus the resolved
     * portfolio and leaves out dbId and capabilities, so copies stored under different keys are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Product) {
            code == other.code
                && displayName == other.displayName
                && productFriendlyName == other.productFriendlyName
                && archetypeGroups == other.archetypeGroups
                && description == other.description
                && lastModifiedTimestamp == other.lastModifiedTimestamp
                && songIds == other.songIds
                && portfolio == other.portfolio
                && fcc == other.fcc
                && ic == other.ic
                && ncc_taiwan == other.ncc_taiwan
                && hardware_model == other.hardware_model
        } else {
            false
        }
    }

    override val portfolio get() = portfolioToOne.target

    /**
     * Hashes exactly the fields that equals compares, so equal products always hash alike.
     */
    override fun hashCode(): Int = ObjectsCompat.hash(
        code, displayName, productFriendlyName, archetypeGroups, description, lastModifiedTimestamp, songIds,
        portfolio, fcc, ic, ncc_taiwan, hardware_model
    )
}
