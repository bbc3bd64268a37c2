/*
 * Cleans up and clears stored product catalog data by passing the work to the per-table ObjectBox
 * stores it is given. Cleanup runs four table cleanups inside one BoxStore transaction, so they
 * commit together. Clearing calls three of the stores' clear methods one after another, outside
 * any transaction.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import dagger.Lazy
import io.objectbox.BoxStore

/**
 * [ProductCatalogDbImpl] interfaces with all the product catalog objects stored.
 */
class ProductCatalogDbImpl(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val mediaResourceDb: ObjectBoxMediaResourceDb,
    private val mediaAssetDb: ObjectBoxMediaAssetDb,
    private val activationInstructionDb: ObjectBoxActivationInstructionDb,
    private val portfolioResourcesDb: ObjectBoxPortfolioResourcesDb,
    private val capabilityDb: ObjectBoxCapabilityDb,
) : ProductCatalogDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    override fun cleanUpDatabase() {
        // runInTx makes the four cleanups one write transaction; an exception from any of them
        // aborts it, so none of their changes commit.
        boxStore.runInTx {
            portfolioResourcesDb.cleanUpPortfolioResources()
            activationInstructionDb.cleanUpActivationInstructions()
            mediaResourceDb.cleanUpMediaResources()
            capabilityDb.cleanUpCapabilities()
        }
    }

    override fun clear() {
        mediaResourceDb.clear()
        mediaAssetDb.clear()
        portfolioResourcesDb.clear()
    }
}
