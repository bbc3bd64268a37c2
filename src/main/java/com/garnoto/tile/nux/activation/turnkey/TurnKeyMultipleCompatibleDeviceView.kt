package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The screen that lets the user pick one of a brand's compatible product groups.
 */
interface TurnKeyMultipleCompatibleDeviceView : BaseMvpView {
    /** [spanCount] columns (1 for two groups, 2 otherwise) of the groups [productGroupCodes]. */
    fun showProductGroups(spanCount: Int, productGroupCodes: List<String>)
    fun showBrandName(brandName: String)
}
