package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.ProductGroup

/**
 * Groups are found either by their own codes or by a member product's code. getByProductCode
 * returns null when no group holds that product.
 */
interface ProductGroupDb {

    /**
     * Returns [ProductGroup] records for the products with the provided [productGroupCodes].
     */
    fun getByProductGroupCodes(productGroupCodes: List<String>): List<ProductGroup>

    /**
     * Retrieves all stored product groups.
     */
    fun getAll(): List<ProductGroup>

    /**
     * Returns [ProductGroup] for a given [productCode].
     */
    fun getByProductCode(productCode: String?): ProductGroup?

    /**
     * Removes all records from the table.
     */
    fun clear()

    /**
     * Synchronizes locally stored product groups with remote changes.
     */
    fun synchronizeProductGroups(productGroups: Set<ProductGroup>)
}
