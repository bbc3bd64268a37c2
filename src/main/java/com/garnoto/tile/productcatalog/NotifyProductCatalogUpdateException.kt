/*
 * Callable object that calls onProductCatalogUpdateException on whichever listener it receives,
 * for reporting a failed update.
 */
package com.garnoto.tile.productcatalog

internal object NotifyProductCatalogUpdateException :
    ((ProductCatalogListener) -> Unit) {
    override fun invoke(listener: ProductCatalogListener) {
        listener.onProductCatalogUpdateException()
    }
}
