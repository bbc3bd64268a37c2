/*
 * Drives the what-happened step of a claim flow for one tile. On start it requests a claim
 * application for the tile's coverage type and passes each result, on the main thread, to
 * updateViewStateFromLirResult. It also sets a dismiss callback, which onStop clears. Results
 * become loading or error states on the view, store the claim application, or navigate to the
 * claim or email confirmation screens.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers

class LirWhatHappenedPresenter(
    private val lirManager: LirManager,
    private val lirNavigator: LirNavigator,
    private val startFlow: StartFlow,
    internal val subscriptionDelegate: SubscriptionDelegate,
    private val tileSchedulers: TileSchedulers,
    private val tileUuid: String?
) : BaseLifecyclePresenter<LirWhatHappenedView>() {

    /**
     * Computed once at construction. A null tileUuid, or any set-up type other than Partner, gives
     * "tile".
     */
    internal val tileType =
        if (tileUuid?.let { lirManager.getSetUpType(it) } == SetUpType.Partner) "partner_product" else "tile"

    /**
     * Construction throws IllegalStateException for every StartFlow other than Basic and
     * PremiumProtect.
     */
    private val coverageType = when (startFlow) {
        StartFlow.Basic -> LocalCoverageType.BASE
        StartFlow.PremiumProtect -> LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION
        else -> throw IllegalStateException("LirWhatHappenedPresenter only supports Basic and PremiumProtect StartFlows")
    }

    private var screenId: LirScreenId? = null
    private var claimApplication: InsuranceClaimApplicationDTO? = null
    private var whatHappenedInfo: LirWhatHappenedInfo? = null

    override fun onStart() {
        // With a null tileUuid, no claim application is requested and no dismiss callback is set.
        tileUuid?.let { tileUuid ->
            val submitRequestResult = lirManager.requestClaimApplication(
                tileUuid = tileUuid,
                coverageType = coverageType
            )
                .t(tileSchedulers.mainThread())

            disposables.d(
                submitRequestResult
                    .subscribe {
                        updateViewStateFromLirResult(it)
                    }
            )
            // While started, dismissing leads to the SevenDaysPeriod screen for this tile. onStop
            // clears the callback so it cannot fire later.
            lirNavigator.onDismissCallback = {
                lirNavigator.navigateToArchetype(null, LirScreenId.SevenDaysPeriod, tileUuid)
            }
        }
    }

    override fun onStop() {
        lirNavigator.onDismissCallback = null
    }

    /**
     * Logs arrival on the screen with the subscription tier and the tile type.
     */
    override fun onCreate() {
        tileUuid.logTileEvent("LIR_DID_REACH_WHAT_HAPPENED_SCREEN") {
            bundle.put(
                "tier",
                subscriptionDelegate.getSubscription().tier.dcsName
            )
            bundle.put("tile_type", tileType)
        }
    }

    /**
     * Each view call is skipped when no view is attached, but navigation still happens.
     */
    fun updateViewStateFromLirResult(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.Loading -> view?.showLoading()

            is LirRequestResult.Error -> {
                view?.hideLoading()
                view?.showError(result.error)
            }

            is LirRequestResult.LirCoverageResult -> {
                val like = result.coverage

                // retrieve currency, format into a FormattingPriceCurrency
                var currency = FormattingPriceCurrency(currencyCode = "USD", price = 0.0)
                // If estimatedPrice is null, the price shows as 0.0 in USD. If only the currency
                // is null, the real price is formatted in USD.
                like.estimatedPrice?.let { price ->
                    currency = FormattingPriceCurrency(currencyCode = like.estimatedPriceCurrency ?: "USD", price = price)
                }
                // hasAssignedPlan looks up a plan by the coverage's own tileUuid, not the
                // presenter's, and is true when one is returned.
                val lirCoverageInfo = LirCoverageInfo(
                    coverageUuid = like.coverageUuid,
                    claimFlowScreenId = lirManager.getClaimFlowScreenId(
                        like.category ?: ""
                    ),
                    brand = like.brand,
                    description = like.description,
                    formattedPriceText = currency.formatPrice(),
                    currency = like.estimatedPriceCurrency,
                    hasAssignedPlan = lirManager.getAssignedPlan(tileUuid = like.tileUuid) != null
                )

                // This branch does not hide loading. The claim application id is included only if
                // a LirClaimResult was stored earlier; otherwise null is passed.
                lirNavigator.navigateToClaim(
                    coverageInfo = lirCoverageInfo,
                    source = LirScreenId.WhatHappened,
                    whatHappenedInfo = whatHappenedInfo,
                    tileUuid = tileUuid,
                    claimApplicationUuid = claimApplication?.claimApplicationUuid
                )
            }
            is LirRequestResult.LirClaimResult -> {
                view?.hideLoading()
                // Kept so that a later coverage result can pass its id to the claim screen.
                claimApplication = result.lirClaimApplication
            }
            is LirRequestResult.LirClaimSubmitResult -> lirNavigator.navigateToEmailConfirmation()
        }
    }
}
