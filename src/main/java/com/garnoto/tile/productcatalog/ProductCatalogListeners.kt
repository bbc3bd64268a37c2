/*
 * Binds the catalog listener type to the shared notifier base class, which is built with an
 * executor.
 */
package com.garnoto.tile.productcatalog

import com.pelsaza.utils.common.BaseNotifier
import java.util.concurrent.Executor

class ProductCatalogListeners(executor: Executor) : BaseNotifier<ProductCatalogListener>(executor)
