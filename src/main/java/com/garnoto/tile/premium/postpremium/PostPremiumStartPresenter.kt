package com.garnoto.tile.premium.postpremium

import com.garnoto.tile.presenters.BaseMvpPresenter

/**
 * Picks the step the flow opens at: after a purchase (welcome screen) or an activation the
 * smart-alert set-up, from a banner or the settings the shipping address.
 */
class PostPremiumStartPresenter : BaseMvpPresenter<PostPremiumStartView>() {

    fun start(entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean) {
        when (entryScreen) {
            EntryScreen.WELCOME_SCREEN, EntryScreen.ACTIVATION ->
                view?.showSmartAlertSetUp(entryScreen, nodeId, showProgressBar)
            EntryScreen.BANNER, EntryScreen.SETTING_SCREEN ->
                view?.showShippingAddress(entryScreen, nodeId, showProgressBar)
        }
    }
}
