/*
 * Stores a subscription feature's tier through SubscriptionTierConverter and links the feature to
 * many coverage levels. ObjectBoxCoverageLevel.subscriptionFeatures reads the same links from the
 * other side.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.SubscriptionFeature
import com.pelsaza.android.data.table.SubscriptionTier
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity behind SubscriptionFeature; the tier is stored by name.
 */
@Keep
@Entity
class ObjectBoxSubscriptionFeature(
    @Convert(converter = SubscriptionTierConverter::class, dbType = String::class)
    override var tier: SubscriptionTier = SubscriptionTier.BASE,
    @Id
    var dbId: Long = 0
) : SubscriptionFeature {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    /**
     * Created at construction and bound to the coverageLevels relation in
     * ObjectBoxSubscriptionFeature_, so it is never left unset.
     */
    override var coverageLevels: ToMany<ObjectBoxCoverageLevel> =
        ToMany(this, ObjectBoxSubscriptionFeature_.coverageLevels)
}
