/*
 * Stores product capability sets in ObjectBox so that products with equal capabilities share one
 * stored entity. createOrGet searches inside a transaction for a stored entity equal to the given
 * capabilities and stores a new copy only when it finds no single match.
 * cleanUpProductCapabilities deletes entities that no product links back to, and clear deletes all
 * of them.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.ProductCapabilitiesDb
import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxProductCapabilities
import com.pelsaza.android.data.table.ProductCapabilities
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query

/**
 * Implementation of [ProductCapabilitiesDb] using ObjectBox API
 */
internal class ObjectBoxProductCapabilitiesDb(
    private val boxStore: BoxStore
) : ProductCapabilitiesDb {

    private val productCapabilitiesBox = boxStore.boxFor<ObjectBoxProductCapabilities>()

    fun cleanUpProductCapabilities() {
        // The predicate selects capability entities whose products backlink is empty.
        productCapabilitiesBox.remove {
            it.products.isEmpty()
        }
    }

    fun clear() = productCapabilitiesBox.removeAll()

    /**
     * Creates a new [ObjectBoxProductCapabilities] object if one with the specified values does not already exist,
     * and returns the object.
     *
     * @param productCapabilities the [ProductCapabilities] to create or get
     */
    override fun createOrGet(productCapabilities: ProductCapabilities?): ObjectBoxProductCapabilities? {
        // A null argument returns null without opening a transaction.
        return productCapabilities?.let { capabilities ->
            boxStore.callInTx {
                // Every stored entity is loaded and compared in memory because matching relies on
                // the entity's equals over all nine flags, not on a query condition.
                val allProductCapabilities = productCapabilitiesBox.query {  }.find()
                // singleOrNull gives null for both zero and several matches, and in either case a
                // new entity is built and put.
                val matchedCapabilities = allProductCapabilities.singleOrNull { it == capabilities }
                // The put happens in the same transaction as the lookup, so the returned new
                // entity already has its assigned id.
                matchedCapabilities ?: buildObjectBoxProductCapabilities(capabilities).apply { productCapabilitiesBox.put(this) }
            }
        }
    }

    /**
     * Copies the nine flags into a new entity whose dbId of 0 lets ObjectBox assign a fresh id on
     * put.
     */
    private fun buildObjectBoxProductCapabilities(capabilities: ProductCapabilities): ObjectBoxProductCapabilities {
        return ObjectBoxProductCapabilities(
            capabilities.disassociateUxEnabled,
            capabilities.canProgramSongs,
            capabilities.canDoubleTap,
            capabilities.replaceUxEnabled,
            capabilities.doubleTapSuppressedByDefault,
            capabilities.showMedVolume,
            capabilities.isRingable,
            capabilities.showPowerTip,
            capabilities.showActivationEducationScreen,
            0L
        )
    }
}
