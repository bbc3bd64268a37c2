/*
 * Defines the ObjectBox entity that holds one set of product capability flags, together with a
 * database id and a backlink to the products that reference it. Equality and hashing use only the
 * nine flags and ignore dbId and products. As a result, a stored entity equals any
 * ProductCapabilities with the same flag values, and ObjectBoxProductCapabilitiesDb relies on this
 * to reuse a matching entity rather than store a duplicate.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.ProductCapabilities
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity for [ProductCapabilities]
 */
@Entity
class ObjectBoxProductCapabilities(
    override var disassociateUxEnabled: Boolean = false,
    override var canProgramSongs: Boolean = false,
    override var canDoubleTap: Boolean = false,
    override var replaceUxEnabled: Boolean = false,
    override var doubleTapSuppressedByDefault: Boolean = false,
    override var showMedVolume: Boolean = false,
    override var isRingable: Boolean = false,
    override var showPowerTip: Boolean = false,
    override var showActivationEducationScreen: Boolean = false,
    @Id
    var dbId: Long = 0
) : ProductCapabilities {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    /**
     * ObjectBox fills this from each ObjectBoxProduct whose productCapabilitiesToOne points here,
     * and it is empty when no product uses this entity.
     */
    @Backlink(to = "productCapabilitiesToOne")
    lateinit var products: ToMany<ObjectBoxProduct>

    /**
     * Any ProductCapabilities is accepted, not only this entity type, which lets a plain
     * caller-supplied instance match a stored one.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ProductCapabilities -> disassociateUxEnabled == other.disassociateUxEnabled &&
            canProgramSongs == other.canProgramSongs &&
            canDoubleTap == other.canDoubleTap &&
            replaceUxEnabled == other.replaceUxEnabled &&
            doubleTapSuppressedByDefault == other.doubleTapSuppressedByDefault &&
            showMedVolume == other.showMedVolume &&
            isRingable == other.isRingable &&
            showPowerTip == other.showPowerTip &&
            showActivationEducationScreen == other.showActivationEducationScreen
        else -> false
    }
    /**
     * Hashes the same nine flags that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode() = ObjectsCompat.hash(
        disassociateUxEnabled,
        canProgramSongs,
        canDoubleTap,
        replaceUxEnabled,
        doubleTapSuppressedByDefault,
        showMedVolume,
        isRingable,
        showPowerTip,
        showActivationEducationScreen
    )
}
