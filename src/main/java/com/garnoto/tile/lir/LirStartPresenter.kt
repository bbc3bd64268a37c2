/*
 * Decides where the start screen leads: it loads either terms-of-service status or coverage status
 * through LirManager and turns the result into one navigation call or an error on the view.
 * onStart picks the path, and every stream goes into one CompositeDisposable that onStop clears.
 * All results funnel into updateViewStateFromLirResult on the main thread. An ACCEPTED terms
 * result chains back into getCoverageStatus, so a premium user can pass through both loads in one
 * start.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.lir.net.TosOptInStatus
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class LirStartPresenter @Inject constructor(
    private val lirNavigator: LirNavigator,
    private val lirManager: LirManager,
    private val nodeId: String?,
    private val tileSchedulers: TileSchedulers,
    private val startFlow: StartFlow?,
    private val subscriptionDelegate: SubscriptionDelegate
) : BaseLifecyclePresenter<LirStartView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        lirManager.clearCoverageStatusCache()
        // Skips the terms check for the Basic and PostPurchasePremiumProtect flows and for
        // non-premium users. For example, a premium user with a null startFlow goes on to the
        // terms request for their tier.
        if (startFlow == StartFlow.Basic || startFlow == StartFlow.PostPurchasePremiumProtect || !subscriptionDelegate.isPremium()) {
            getCoverageStatus()
            return
        }
        val tier = subscriptionDelegate.getSubscription().tier
        compositeDisposable.add(
            lirManager.getTosStatus(tier)
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .subscribe(::updateViewStateFromLirResult, Functions.ON_ERROR_MISSING)
        )
    }

    override fun onStop() {
        // clear disposes the running streams but leaves the container usable, so the next onStart
        // can add new ones.
        compositeDisposable.clear()
    }

    private fun getCoverageStatus() {
        // Without a node id nothing is loaded and no navigation happens.
        val tileId = nodeId ?: return
        val coverageType = when {
            startFlow == StartFlow.Basic -> LocalCoverageType.BASE
            else -> LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION
        }
        compositeDisposable.add(
            lirManager.loadProtectStatus(tileId, coverageType, true)
                .startWith(LirRequestResult.Loading)
                .observeOn(tileSchedulers.mainThread())
                .subscribe(::updateViewStateFromLirResult, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    private fun updateViewStateFromLirResult(lirRequestResult: LirRequestResult?) {
        val tileId = nodeId
        when (lirRequestResult) {
            is LirRequestResult.Error -> {
                view?.showError(lirRequestResult.error)
            }
            is LirRequestResult.LirCoverageStatusResult -> {
                if (startFlow == StartFlow.Basic) {
                    lirNavigator.navigateToBasic(lirRequestResult.coverageStatus)
                } else {
                    lirNavigator.navigateToProtect(
                        lirRequestResult.coverageStatus,
                        tileId
                    )
                }
            }
            is LirRequestResult.TosOptInStatusResult -> {
                val tosOptInStatus = lirRequestResult.tosOptInStatus.tosOptInStatus
                if (tosOptInStatus != TosOptInStatus.ACCEPTED) {
                    lirNavigator.navigateToLegal(tileId)
                } else {
                    getCoverageStatus()
                }
            }
            else -> Unit
        }
    }
}
