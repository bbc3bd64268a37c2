/*
 * Relays product-catalog callbacks to the UI thread and tags analytics events with the current
 * flow. flow must be assigned before addFlowParams runs. Catalog updates fetch brands on the
 * callback's thread and post them through uiHandler. Failures are surfaced only when no brands are
 * available.
 */
package com.garnoto.tile.nux.product

import android.os.Handler

import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.ProductCatalogListener
import com.pelsaza.productcatalog.ProductCatalogListeners

import java.util.concurrent.Executor

import nux.brandselect.tasks.BrandSelectPresenterRunnable

class NuxBrandSelectPresenter(
    val productCatalog: ProductCatalog,
    val productCatalogManager: ProductCatalogManager,
    val productCatalogListeners: ProductCatalogListeners,
    val uiHandler: Handler,
    val workExecutor: Executor,
    val webCheckoutFeatureManager: WebCheckoutFeatureManager
) : BaseMvpPresenter<NuxBrandSelectView>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var flow: String
    var entryPoint: String? = null
    val productCatalogListener = ProductCatalogListenerImpl()

    fun addFlowParams(event: DcsEvent) {
        val dcsEventBundle = event.bundle
        dcsEventBundle.put("flow", flow)
        // Added only when set; a null entry point leaves the key out of the bundle.
        entryPoint?.let { entryPoint ->
            dcsEventBundle.put("entry_point", entryPoint)
        }
        // Sends right after tagging, so callers must not send the event again.
        event.send()
    }


    inner class ProductCatalogListenerImpl : ProductCatalogListener {
        override fun onProductCatalogUpdated() {
            // Read on whatever thread delivers the callback; only the hand-off to the view goes
            // through uiHandler.
            val brands = productCatalog.getBrands()
            uiHandler.post(ActionRunnable(2, brands, this@NuxBrandSelectPresenter))
        }

        override fun onProductCatalogUpdateException() {
            // When brands are still cached from an earlier load, the failure is ignored and the
            // old list stays on screen.
            if (productCatalog.getBrands().isEmpty()) {
                uiHandler.post(BrandSelectPresenterRunnable(this@NuxBrandSelectPresenter, 1))
            }
        }
    }

}
