/*
 * The two steps PostPremiumStartPresenter can open; both pass on the entry screen, the node and
 * the progress-header flag.
 */
package com.garnoto.tile.premium.postpremium

import com.garnoto.tile.presenters.BaseMvpView

interface PostPremiumStartView : BaseMvpView {
    fun showSmartAlertSetUp(entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean)
    fun showShippingAddress(entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean)
}
