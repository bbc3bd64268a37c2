package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import com.garnoto.tile.nux.activation.NuxActivationPresenter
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
}
