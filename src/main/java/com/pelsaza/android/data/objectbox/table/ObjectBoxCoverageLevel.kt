/*
 * Stores a coverage level's value, currency, name and premium flag. subscriptionFeatures is the
 * reverse side of ObjectBoxSubscriptionFeature.coverageLevels. Equality and hash look only at the
 * four stored fields, and fromCoverageLevel copies those fields into a new row.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.CoverageLevel
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity behind CoverageLevel; subscriptionFeatures are the features listing it.
 */
@Keep
@Entity
class ObjectBoxCoverageLevel(
    override var value: Double = 0.0,
    override var currency: String = "",
    override var name: String = "",
    override var isPremium: Boolean = false,
    @Id
    var dbId: Long = 0
) : CoverageLevel {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    /**
     * Holds no column in this row; its contents come from the coverageLevels links stored on the
     * feature side.
     */
    @Backlink(to = "coverageLevels")
    lateinit var subscriptionFeatures: ToMany<ObjectBoxSubscriptionFeature>

    init {
        subscriptionFeatures = ToMany(this, ObjectBoxCoverageLevel_.subscriptionFeatures)
    }

    /**
     * Accepts any CoverageLevel, so a stored row equals a plain CoverageLevel that has the same
     * four values. dbId and the backlink are not compared.
     */
    override fun equals(other: Any?) = when (other) {
        is CoverageLevel -> value == other.value && currency == other.currency &&
            name == other.name && isPremium == other.isPremium
        else -> false
    }

    /**
     * Hashes the same four values that equals compares.
     */
    override fun hashCode() = ObjectsCompat.hash(value, currency, name, isPremium)

    companion object {
        /**
         * A new, unsaved row (dbId 0) holding the values of coverageLevel.
         */
        fun fromCoverageLevel(coverageLevel: CoverageLevel) = ObjectBoxCoverageLevel(
            value = coverageLevel.value,
            currency = coverageLevel.currency,
            name = coverageLevel.name,
            isPremium = coverageLevel.isPremium
        )
    }
}
