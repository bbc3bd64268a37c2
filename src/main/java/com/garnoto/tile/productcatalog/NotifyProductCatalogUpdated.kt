/*
 * Callable object that calls onProductCatalogUpdated on whichever listener it receives, for
 * reporting a completed update.
 */
package com.garnoto.tile.productcatalog

internal object NotifyProductCatalogUpdated :
    ((ProductCatalogListener) -> Unit) {
    override fun invoke(listener: ProductCatalogListener) {
        listener.onProductCatalogUpdated()
    }
}
