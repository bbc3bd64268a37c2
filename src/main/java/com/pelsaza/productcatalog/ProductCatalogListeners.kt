/*
 * Forwards catalog update and update-failure events to registered listeners through BaseNotifier's
 * background notification on the given executor.
 */
package com.pelsaza.productcatalog

import com.pelsaza.utils.common.BaseNotifier
import java.util.concurrent.Executor

class ProductCatalogListeners(executor: Executor) :
    BaseNotifier<ProductCatalogListener>(executor) {

    fun notifyProductCatalogUpdateException() {
        notifyEachBackground { onProductCatalogUpdateException() }
    }

    fun notifyProductCatalogUpdated() {
        notifyEachBackground { onProductCatalogUpdated() }
    }
}
