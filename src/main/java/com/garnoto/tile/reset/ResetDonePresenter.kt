package com.garnoto.tile.reset

import android.os.Handler
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.productcatalog.ProductCatalog
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.imageloader.CoilBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper

/**
 * Shows the reset product's picture and closes the reset flow when the user is done.
 */
class ResetDonePresenter(
    val deviceResetNavigator: DeviceResetNavigator,
    val productCatalog: ProductCatalog,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val handler: Handler,
    val picassoDiskBacked: PicassoDiskBacked,
) : BaseMvpPresenter<ResetDoneView>() {

    fun onViewCreated(view: ResetDoneView, productCode: String?, didDisown: Boolean) {
        bindView(view)
        view.showDisowned(didDisown)
        loadProductImage(productCode)
    }

    /**
     * The product group's photo is looked up by product code; with no code, product or photo,
     * no picture is shown. The request reaches the view on the handler's thread (ActionRunnable 8).
     */
    fun loadProductImage(productCode: String?) {
        if (productCode.isNullOrEmpty()) return
        val group = productCatalog.getProductGroupByProductCode(productCode) ?: return
        val url = mediaAssetUrlHelper.getBestUrlToUse(group.portfolio?.photo?.assets) ?: return
        val imageRequester = CoilBackend(picassoDiskBacked.context, mediaAssetUrlHelper).requestUrl(url)
        handler.post(ActionRunnable(8, this, imageRequester))
    }

    fun onDoneClicked() {
        deviceResetNavigator.host?.onBackRequested()
    }
}
