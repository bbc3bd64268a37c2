/*
 * Drives the lir legal screen's accept button through its presenter. Setup hands over the node id
 * and then attaches the view. A click requests the terms update on the io2 scheduler and passes
 * the result, on the main thread, to the presenter's callback, which is kept in the presenter's
 * composite until the view goes.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.View
import com.garnoto.tile.premium.legal.LegalView
import com.pelsaza.android.data.table.SubscriptionTier
import javax.inject.Inject

/**
 * The lir flow's legal screen (nav_lir lirLegalFragment). Arguments: screen, discovery_point and
 * node_id. Its button accepts the terms, as LirFragmentClickListener's legal mode does.
 */
class LirLegalFragment : Hilt_LirLegalFragment(), LegalView {

    @Inject
    lateinit var presenter: LirLegalPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Set before attaching, because the coverage lookup that follows accepted terms reads it.
        presenter.nodeId = args.getString("node_id")
        presenter.attachView(this, args.getString("screen"), args.getString("discovery_point"))
    }

    override fun onPurchaseClick() {
        // With no chosen tier, a Premium Protect user accepts PREMIUM_PROTECT_1000 and anyone else
        // accepts PREMIUM.
        val tier = presenter.selectedTier
            ?: if (presenter.subscriptionDelegate.isPremiumProtectUser()) {
                SubscriptionTier.PREMIUM_PROTECT_1000
            } else {
                SubscriptionTier.PREMIUM
            }
        presenter.view?.showProgress()
        presenter.lirManager.updateTosStatus(tier, true)
            .subscribeOn(presenter.tileSchedulers.io2())
            .observeOn(presenter.tileSchedulers.mainThread())
            .subscribe(Function1Adapter(presenter.onPurchaseClickCallback()))
            .let(presenter.compositeDisposable::add)
    }

    override fun onDestroyView() {
        presenter.unbindView()
        presenter.compositeDisposable.clear()
        super.onDestroyView()
    }
}
