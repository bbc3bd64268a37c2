/*
 * Keeps a brand's product group list current for a bound view. start binds the view, stores
 * brandCode and flow, registers a catalog listener and loads. It must come before any load, since
 * both fields are lateinit. stop removes the listener and unbinds. Each load reads the filtered
 * group codes and the brand in an executor task and posts the result to the handler. The fragment
 * then calls toGroupExtension for each code.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import app.room.tracking.SwitchRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.ProductCatalogListener
import com.pelsaza.productcatalog.ProductCatalogListeners
import java.util.concurrent.Executor

/**
 * Lists the product groups of a brand that this app version supports. The groups are read off
 * the main thread and shown through SwitchRunnable 25; a catalog update reloads them
 * (fragments/ActionRunnable 13).
 */
class TurnKeyMultipleCompatibleDevicePresenter(
    val productCatalog: ProductCatalog,
    val productCatalogListeners: ProductCatalogListeners,
    val productGroupCompatibilityHelper: ProductGroupCompatibilityHelper,
    val executor: Executor,
    val handler: Handler,
) : BaseMvpPresenter<TurnKeyMultipleCompatibleDeviceView>() {

    lateinit var brandCode: String
    lateinit var flow: String
    /**
     * Passed to getFilteredProductGroups on every load. It is false unless set from outside.
     */
    var includeUnavailable: Boolean = false

    private val productCatalogListener = object : ProductCatalogListener {
        override fun onProductCatalogUpdated() {
            // The reload is posted to the handler instead of running on the thread that reports
            // the update.
            handler.post(com.garnoto.tile.fragments.ActionRunnable(this@TurnKeyMultipleCompatibleDevicePresenter, 13))
        }

        // A failed update leaves the shown list as it is.
        override fun onProductCatalogUpdateException() {
        }
    }

    fun start(view: TurnKeyMultipleCompatibleDeviceView, brandCode: String, flow: String) {
        bindView(view)
        this.brandCode = brandCode
        this.flow = flow
        // The listener is registered before the first load, so an update that arrives during that
        // load starts another one.
        productCatalogListeners.addListener(productCatalogListener)
        loadProductGroups()
    }

    fun stop() {
        productCatalogListeners.removeListener(productCatalogListener)
        unbindView()
    }

    fun loadProductGroups() {
        executor.execute {
            // brandCode is read when the task runs, and it reflects any later start call.
            val codes = productCatalog.getFilteredProductGroups(brandCode, includeUnavailable).map { it.code }
            val brand = productCatalog.getBrand(brandCode)
            handler.post(SwitchRunnable(codes, this, brand))
        }
    }

    /** The item the adapter shows for [productGroupCode], or null for an unknown group. */
    fun toGroupExtension(productGroupCode: String): TurnKeyMultipleCompatibleDevicesGroupExtension? {
        val group = productCatalog.getProductGroup(productGroupCode) ?: return null
        // A missing portfolio, photo or asset array gives an empty image list. The title is the
        // group's display name and may be null.
        return TurnKeyMultipleCompatibleDevicesGroupExtension(
            group,
            group.displayName,
            group.portfolio?.fullProductPhoto?.assets?.toList() ?: emptyList()
        )
    }
}
