package com.garnoto.tile.premium.intropurchase

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The intro purchase screen: shows the introductory and the regular price of the plan.
 */
interface IntroPurchaseView : BaseMvpView {
    fun showPrices(introductoryPrice: String, regularPrice: String)
}
