/*
 * Callbacks for a catalog update that has either completed or failed.
 */
package com.garnoto.tile.productcatalog

interface ProductCatalogListener {
    fun onProductCatalogUpdated()
    fun onProductCatalogUpdateException()
}
