package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpView
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.ProductGroup

/**
 * The post-activation "ring your tile" screen as its presenter drives it.
 */
interface NuxPostActivationRingTileView : BaseMvpView {
    fun showProductGroup(productGroup: ProductGroup)
    fun showTileImage(imageRequester: ImageRequester)
    fun showRinging()
    fun showRingStopped()
}
