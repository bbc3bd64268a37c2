/*
 * Handles clicks on every intro button with one listener class, where the constructor's action
 * code picks the branch. Every branch except help logs DID_TAKE_ACTION_NUX_WELCOME_SCREEN with an
 * extra-params object that sets the action key. Each branch then routes through the fragment's
 * presenter, using either its navigator or its nullable view.
 */
package com.garnoto.tile.nux.intro

import android.view.View
import com.pelsaza.android.analytics.dcs.logEvent

// One listener for all intro buttons; action selects which button was clicked.
class NuxIntroClickListener(
    private val fragment: NuxIntroFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any code other than 0 to 3, negative ones included, falls through to the scan branch.
        when (action) {
            // sign in
            0 -> {
                val presenter = fragment.presenter
                logEvent("DID_TAKE_ACTION_NUX_WELCOME_SCREEN", appendExtraParams = SignInClickedLogger)
                presenter.navigator.showSignIn()
            }
            // get started
            1 -> {
                val presenter = fragment.presenter
                logEvent("DID_TAKE_ACTION_NUX_WELCOME_SCREEN", appendExtraParams = GetStartedClickedLogger)
                presenter.navigator.showGetStarted()
            }
            // buy a tile
            2 -> {
                val presenter = fragment.presenter
                logEvent("DID_TAKE_ACTION_NUX_WELCOME_SCREEN", appendExtraParams = BuyATileClickedLogger)
                // The view is nullable, so with no view attached the event is still logged but no
                // screen opens.
                presenter.view?.showBuyTileScreen()
            }
            // help, not logged
            3 -> {
                // Help skips logging, and nothing happens if the presenter has no view.
                fragment.presenter.view?.showHelpScreen()
            }
            // scan
            else -> {
                val presenter = fragment.presenter
                logEvent("DID_TAKE_ACTION_NUX_WELCOME_SCREEN", appendExtraParams = ScanClickedLogger)
                presenter.view?.showScanScreen()
            }
        }
    }
}
