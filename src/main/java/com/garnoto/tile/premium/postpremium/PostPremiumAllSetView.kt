/*
 * Calls the all-set presenter makes on its screen.
 */
package com.garnoto.tile.premium.postpremium

import com.garnoto.tile.presenters.BaseMvpView

interface PostPremiumAllSetView : BaseMvpView {
    fun showAddressAdded()
    fun finishFlow()
}
