package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import android.os.Handler
import app.nux.callbacks.TaskRunner
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.Product
import java.util.concurrent.Executor

/**
 * Drives the verification screen: the product being activated is looked up off the main thread
 * and its authorization texts and image go to the view (TaskRunner 0); NuxActivationPresenter
 * reports the verification through the same view.
 */
class TurnKeyVerifyProductPresenter(
    val context: Context,
    val nuxActivationPresenter: NuxActivationPresenter,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val productCatalog: ProductCatalog,
    val executor: Executor,
    val handler: Handler,
) : BaseMvpPresenter<TurnKeyVerifyProductView>() {

    lateinit var flow: String
    lateinit var productGroupCode: String
    var tileId: String? = null
    var product: Product? = null

    val mediaUrlResolver: MediaAssetUrlHelper get() = mediaAssetUrlHelper
    val uiHandler: Handler get() = handler
    val activationManager: NuxActivationPresenter get() = nuxActivationPresenter
    val tilesDelegate: TilesDelegate get() = nuxActivationPresenter.tilesDelegate

    /** The pending-verification timeout that NuxActivationPresenter arms while auth is pending. */
    val timeoutHandler = VerificationTimeout()

    inner class VerificationTimeout {
        fun cancel() = nuxActivationPresenter.handler.removeCallbacks(nuxActivationPresenter.authPendingTimeout)
    }

    fun load(view: TurnKeyVerifyProductView, tileId: String?, productGroupCode: String, flow: String) {
        bindView(view)
        this.tileId = tileId
        this.productGroupCode = productGroupCode
        this.flow = flow
        nuxActivationPresenter.verifyView = view
        val productCode = nuxActivationPresenter.productCode
        executor.execute {
            val product = productCode?.let { productCatalog.getProduct(it) }
            if (product == null) {
                handler.post { this.view?.showVerificationFailed() }
            } else {
                this.product = product
                handler.post(TaskRunner(view, product, this, 0))
            }
        }
    }

    /** Verification is done: the flow goes on to its next screen. */
    fun onContinue() {
        view?.prepareForNextStep()
        view?.showNextScreen(flow, productGroupCode)
    }

    fun onDestroyView() {
        if (nuxActivationPresenter.verifyView === view) {
            nuxActivationPresenter.verifyView = null
        }
        unbindView()
    }
}
