package com.pelsaza.android.data.db

/**
 * [ProductCatalogDb] interfaces with all the product catalog objects stored.
 */
interface ProductCatalogDb {
    /**
     * Cleans up the status of the database
     */
    fun cleanUpDatabase()

    /**
     * Removes stored catalog records. cleanUpDatabase groups its steps in one transaction, but
     * ProductCatalogDbImpl.clear does not.
     */
    fun clear()
}
