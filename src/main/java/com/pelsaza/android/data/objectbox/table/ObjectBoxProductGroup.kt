/*
 * Stores a product group as an ObjectBox entity behind the ProductGroup interface. Product codes
 * and archetype group ids are each held in a single string column by converters. Troubleshooting
 * tips and pre-activation instructions are to-many relations to activation instructions, and the
 * portfolio is a to-one relation that the portfolio property reads through. Equality and hashing
 * cover only some of the fields, so two groups whose upsell fields or instruction lists differ
 * still compare equal.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.ProductGroup
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class ObjectBoxProductGroup(
    override var code: String = "",
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override var productCodes: List<String> = emptyList(),
    override var displayName: String? = null,
    override var nickname: String? = null,
    @Convert(converter = LongListConverter::class, dbType = String::class)
    override var archetypeGroupIds: List<Long> = emptyList(),
    override var description: String? = null,
    override var tileManufactured: Boolean = false,
    override var lastModifiedTimestamp: Long = -1,
    override var index: Int = -1,
    override var minAppVersion: String? = null,
    override var uiVisible: Boolean? = null,
    override val upsellDescription: String? = null,
    override val upsellProductGroupCode: String? = null,
    @Id var dbId: Long = 0
) : ProductGroup {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Both instruction lists target the same entity type, so each needs its own relation property
     * to keep the two sets apart.
     */
    override var troubleshootTips: ToMany<ObjectBoxActivationInstruction> =
        ToMany(this, ObjectBoxProductGroup_.troubleshootTips)
    override var preActivationInstructions: ToMany<ObjectBoxActivationInstruction> =
        ToMany(this, ObjectBoxProductGroup_.preActivationInstructions)

    /**
     * The annotation applies to portfolioToOne below despite the blank line, exposing the relation
     * as a plain field.
     */
    @JvmField

    var portfolioToOne: ToOne<ObjectBoxPortfolioResources> = ToOne(this, ObjectBoxProductGroup_.portfolioToOne)

    /**
     * Accepts any ProductGroup. It leaves out dbId, the two upsell fields and both instruction
     * relations. uiVisible is nullable, so a null value equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ProductGroup) {
            code == other.code
                && productCodes == other.productCodes
                && displayName == other.displayName
                && nickname == other.nickname
                && archetypeGroupIds == other.archetypeGroupIds
                && description == other.description
                && tileManufactured == other.tileManufactured
                && lastModifiedTimestamp == other.lastModifiedTimestamp
                && index == other.index
                && minAppVersion == other.minAppVersion
                && uiVisible == other.uiVisible
                && portfolio == other.portfolio
        } else {
            false
        }
    }

    override val portfolio get() = portfolioToOne.target

    /**
     * Hashes exactly the fields that equals compares, so equal groups always hash alike.
     */
    override fun hashCode(): Int = ObjectsCompat.hash(
        code, productCodes, displayName, nickname, archetypeGroupIds, description, tileManufactured,
        lastModifiedTimestamp, index, minAppVersion, uiVisible, portfolio
    )
}
