/*
 * Keeps the stored products in step with a fresh set of products, and reads them back by code or
 * by count. synchronizeProducts runs in one transaction: it maps stored codes to database ids,
 * rebuilds each incoming product under its old id or a new one, and then deletes every code that
 * was not seen. When a product's own display name, archetype groups, description or portfolio is
 * missing, it borrows that value from the first product group listing its code. Capabilities are
 * linked through capabilitiesDb. The box is resolved from the lazy store on first use.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct_
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.ProductGroup
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ObjectBoxProductDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val portfolioResourcesDb: ObjectBoxPortfolioResourcesDb,
    private val capabilitiesDb: ObjectBoxCapabilityDb
) : ProductDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val productBox by lazy { boxStore.boxFor(ObjectBoxProduct::class.java) }

    override fun clear() {
        productBox.removeAll()
        capabilitiesDb.clear()
    }

    /**
     * Matches the code ignoring case; findUnique gives null when nothing matches and throws when
     * several products match.
     */
    override fun getByCode(code: String?): ObjectBoxProduct? {
        if (code == null) return null

        return productBox.query()
            .equal(
                ObjectBoxProduct_.code,
                code,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .findUnique()
    }

    /**
     * Counts by loading every stored product.
     */
    override fun getSize(): Int = productBox.all.size

    override fun synchronizeProducts(products: Set<Product>, productGroups: Set<ProductGroup>) {
        boxStore.runInTx {
            val productIdMap = productBox
                .all
                .associate { it.code to it.dbId }
                .toMutableMap()

            // distinctBy keeps the first product per code. Example: stored {A→1, B→2}, input A and
            // C. A reuses id 1, and C gets 0 so put assigns it a new id. B's id 2 stays in the map
            // and is removed.
            val uniqueProducts = products
                .distinctBy { it.code }
                .map { product ->
                    val dbId = productIdMap.remove(product.code) ?: 0
                    buildObjectBoxProduct(product, dbId, productGroups)
                }

            // Whatever is left in the map no longer exists and is removed
            productBox.remove(*productIdMap.values.toLongArray())
            productBox.put(uniqueProducts)
        }
    }

    private fun buildObjectBoxProduct(
        newProduct: Product,
        dbId: Long,
        productGroups: Set<ProductGroup>
    ): ObjectBoxProduct {
        val existingProductGroup = productGroups.firstOrNull() {
            it.productCodes.contains(newProduct.code)
        }
        val dbProduct = ObjectBoxProduct(
            code = newProduct.code,
            displayName = newProduct.displayName ?: existingProductGroup?.displayName,
            productFriendlyName = newProduct.productFriendlyName,
            archetypeGroups = newProduct.archetypeGroups ?: existingProductGroup?.archetypeGroupIds.orEmpty(),
            description = newProduct.description ?: existingProductGroup?.description,
            lastModifiedTimestamp = newProduct.lastModifiedTimestamp,
            songIds = newProduct.songIds.orEmpty(),
            fcc = newProduct.fcc.orEmpty(),
            ic = newProduct.ic.orEmpty(),
            ncc_taiwan = newProduct.ncc_taiwan.orEmpty(),
            hardware_model = newProduct.hardware_model.orEmpty(),
            dbId = dbId
        )

        // Attaching binds the new object to the box, so its relations can be set before put.
        productBox.attach(dbProduct)
        with(dbProduct.portfolioToOne) {
            var portfolio = portfolioResourcesDb.createOrGet(newProduct.code, newProduct.portfolio)
            if (portfolio == null) {
                // Set the product group's portfolio model if product resources aren't populated yet
                portfolio = portfolioResourcesDb.createOrGet(existingProductGroup?.code.orEmpty(), existingProductGroup?.portfolio)
            }
            target = portfolio
        }

        // Clearing first replaces the capability links instead of adding to the old ones; null
        // results from createOrGet are dropped.
        dbProduct.capabilities.clear()
        dbProduct.capabilities.addAll(newProduct.capabilities.mapNotNull(capabilitiesDb::createOrGet))

        return dbProduct
    }
}
