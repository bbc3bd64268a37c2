package com.pelsaza.productcatalog

import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.ProductGroup

/**
 * Utility object for resolving product display names.
 */
object ProductCatalogHelper {
  /**
   * @param product product in question
   * @param group product group in question
   *
   * @return display name of given product if exists; otherwise display name of given product
   * group if exists; otherwise "Original"
   */
  fun resolveDisplayName(product: Product?, group: ProductGroup?): String {
    // Falls back in order: product name, then group name, then "Original". A null product and a
    // null product displayName both move on to the next choice.
    return product?.displayName ?: group?.displayName ?: "Original"
  }
}
