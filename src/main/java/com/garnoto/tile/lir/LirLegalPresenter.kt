package com.garnoto.tile.lir

import android.content.Context
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.premium.legal.CommonLegalPresenter
import com.garnoto.tile.premium.legal.LegalView
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

/**
 * The lir flow's legal screen (LirStartPresenter sends users whose terms are not accepted here):
 * the common legal items; its button accepts the terms of the tier (LirLegalFragment), then the
 * coverage lookup follows, as at the start, and the flow goes on to the protect screens.
 */
class LirLegalPresenter(
    context: Context,
    legalAdapter: ProtectLegalAdapter,
    skuHelper: SkuHelper,
    val subscriptionDelegate: SubscriptionDelegate,
    val lirManager: LirManager,
    val tileSchedulers: TileSchedulers,
    val lirNavigator: LirNavigator,
    tileWebUrlProvider: TileWebUrlProvider,
) : CommonLegalPresenter<LegalView>(context, legalAdapter, skuHelper, tileWebUrlProvider) {

    /**
     * The tier whose terms the button accepts; when none is chosen the click picks one from the
     * subscription.
     */
    var selectedTier: SubscriptionTier? = null

    /**
     * The node of the flow (the screen's node_id argument).
     */
    var nodeId: String? = null

    val compositeDisposable = CompositeDisposable()

    /**
     * The answer to the terms update: accepted terms go on to the coverage lookup; an error ends
     * the progress and shows the generic error.
     */
    fun onPurchaseClickCallback(): (LirRequestResult) -> Unit = { lirRequestResult ->
        when (lirRequestResult) {
            is LirRequestResult.TosOptInStatusResult -> loadProtectStatus()
            is LirRequestResult.Error -> showError()
            else -> Unit
        }
    }

    private fun loadProtectStatus() {
        // As LirStartPresenter: without a node id nothing is requested.
        val tileId = nodeId ?: return
        compositeDisposable.add(
            lirManager.loadProtectStatus(tileId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION, true)
                .observeOn(tileSchedulers.mainThread())
                .subscribe({ lirRequestResult ->
                    when (lirRequestResult) {
                        is LirRequestResult.LirCoverageStatusResult ->
                            lirNavigator.navigateToProtect(lirRequestResult.coverageStatus, tileId)
                        is LirRequestResult.Error -> showError()
                        else -> Unit
                    }
                }, Functions.ON_ERROR_MISSING)
        )
    }

    private fun showError() {
        view?.hideProgress()
        view?.showError()
    }
}
