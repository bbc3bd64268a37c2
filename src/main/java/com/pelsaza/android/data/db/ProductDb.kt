package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.ProductGroup

/**
 * Products are looked up by code, and getByCode returns null when none matches. Synchronization
 * takes product groups together with products.
 */
interface ProductDb {

    /**
     * Returns [Product] for a given [code].
     */
    fun getByCode(code: String?): Product?

    /**
     * Returns the number of [Product]s persisted in the database.
     */
    fun getSize(): Int

    /**
     * Removes all records from the table.
     */
    fun clear()

    /**
     * Synchronizes locally stored products with remote changes.
     */
    fun synchronizeProducts(
        products: Set<Product>,
        productGroups: Set<ProductGroup>
    )
}
