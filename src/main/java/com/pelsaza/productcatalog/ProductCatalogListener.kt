/*
 * Callbacks announcing a product catalog update or a failed update.
 */
package com.pelsaza.productcatalog

interface ProductCatalogListener {
    fun onProductCatalogUpdated()
    fun onProductCatalogUpdateException()
}
