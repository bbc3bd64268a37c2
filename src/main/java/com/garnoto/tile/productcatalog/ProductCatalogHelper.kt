/*
 * Picks a display name by falling back in order: the product's name, then the group's name, then
 * the literal Original.
 */
package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.ProductGroup

object ProductCatalogHelper {

    @JvmStatic
    fun getProductDisplayName(product: Product?, productGroup: ProductGroup?): String {
        return product?.displayName ?: productGroup?.displayName ?: "Original"
    }
}
