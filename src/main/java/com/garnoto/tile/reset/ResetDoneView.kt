package com.garnoto.tile.reset

import com.garnoto.tile.presenters.BaseMvpView
import com.garnoto.tile.utils.imageloader.ImageRequester

/**
 * The done screen of a device reset.
 */
interface ResetDoneView : BaseMvpView {
    fun showProductImage(imageRequester: ImageRequester)
    fun showDisowned(didDisown: Boolean)
}
