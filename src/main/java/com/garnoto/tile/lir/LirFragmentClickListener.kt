/*
 * Handles a click for one of two screens picked by mode. Mode 0 logs the claim-confirm event and
 * opens help. Any other mode works out a subscription tier, shows progress and sends the
 * terms-of-service acceptance in the background.
 */
package com.garnoto.tile.lir

import android.view.View
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.pelsaza.android.data.table.SubscriptionTier

/** Mode 0 serves the coverage details screen; any other mode serves the legal screen. */
class LirFragmentClickListener(private val fragment: ActionBarBaseFragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val presenter = (fragment as LirCoverageDetailsFragment).presenter
                presenter.logClaimEvent(
                    "LIR_DID_TAKE_ACTION_CLAIM_CONFIRM_DETAILS_SCREEN",
                    LirCoverageDetailsPresenter.navigateToChangeEmailCallback
                )
                presenter.navigator.openLirHelp()
            }
            else -> {
                val presenter = (fragment as LirLegalFragment).presenter
                // When no tier was selected, premium-protect users default to PREMIUM_PROTECT_1000
                // and everyone else defaults to PREMIUM.
                val tier = presenter.selectedTier
                    ?: if (presenter.subscriptionDelegate.isPremiumProtectUser()) {
                        SubscriptionTier.PREMIUM_PROTECT_1000
                    } else {
                        SubscriptionTier.PREMIUM
                    }
                presenter.view?.showProgress()
                // The request runs on io2 and its result comes back on the main thread; adding the
                // disposable to the presenter's composite ties the request to the presenter's
                // lifetime.
                presenter.lirManager.updateTosStatus(tier, true)
                    .subscribeOn(presenter.tileSchedulers.io2())
                    .observeOn(presenter.tileSchedulers.mainThread())
                    .subscribe(Function1Adapter(presenter.onPurchaseClickCallback()))
                    .let(presenter.compositeDisposable::add)
            }
        }
    }
}
