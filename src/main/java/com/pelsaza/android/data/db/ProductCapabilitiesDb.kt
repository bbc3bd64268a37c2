package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.ProductCapabilities

/**
 * Access point for [ProductCapabilities] data source
 */
interface ProductCapabilitiesDb {

    /**
     * Takes nullable input; the ObjectBox implementation returns null when given null.
     */
    fun createOrGet(productCapabilities: ProductCapabilities?): ProductCapabilities?

}
