package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.pelsaza.android.analytics.dcs.Dcs
import dalleVan.ActivationTaskRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import java.util.concurrent.Executor

/**
 * The product-mismatch screen: which product was detected (dalleVan/ActivationTaskRunnable 2) and
 * what the user picked. [navigator] ends the activation attempt.
 */
class TurnKeyProductMismatchPresenter(
    val nuxActivationPresenter: NuxActivationPresenter,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val productCatalog: ProductCatalog,
    val executor: Executor,
    val handler: Handler,
) : BaseMvpPresenter<TurnKeyProductMismatchView>() {

    var productCodeDetected: String? = null
    var productGroupsSelected: Array<String> = emptyArray()

    val assetUrlHelper: MediaAssetUrlHelper get() = mediaAssetUrlHelper
    val uiHandler: Handler get() = handler

    /** Ends the activation attempt: the device being activated is released. */
    inner class Navigator {
        fun close() {
            nuxActivationPresenter.stopActivatingAndDisconnect()
        }
    }

    val navigator = Navigator()

    /**
     * Looks the detected product and its brand up off the main thread, then fills [view]
     * (ActivationTaskRunnable 2) on the handler's thread.
     */
    fun start(view: TurnKeyProductMismatchView, productCode: String, selectedProductGroupCodes: Array<String>) {
        bindView(view)
        executor.execute {
            val product = productCatalog.getProduct(productCode)
            val brand = productCatalog.getBrandForProduct(productCode)
            handler.post(ActivationTaskRunnable(this, productCode, selectedProductGroupCodes, product, brand, view))
        }
    }

    /** The user's answer on the mismatch screen ("confirm" or "not_my_device"). */
    fun trackResponse(response: String) {
        Dcs.createEvent("DID_TAKE_ACTION_PRODUCT_MISMATCH_SCREEN", "UserAction", "B").apply {
            put("action", response)
            put("product_code", productCodeDetected)
            send()
        }
    }
}
