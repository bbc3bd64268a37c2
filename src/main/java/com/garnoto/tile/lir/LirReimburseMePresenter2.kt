/*
 * Drives the reimburse-me screen for one tile. onStart shows the claim-status header and progress,
 * then subscribes to coverage results, and outside claim processing to eligibility results too,
 * through LirCoverageConsumer. onRequestResult updates the view and stores status, start date,
 * price and coverageInfo, which logReimburseMe later adds to every event it sends. Each user
 * action logs an event with an "action" key, then navigates, opens a URL or shows a dialog. source
 * must be set before onStart, or reading it throws.
 */
package com.garnoto.tile.lir

import android.os.Handler
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.listeners.LirBottomSheetListener
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageEligibilityDTO
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.formatTimestamp
import consumers.LirCoverageConsumer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import tiers.SubscriptionTiers

class LirReimburseMePresenter2(
    private val lirNavigator: LirNavigator,
    val lirManager: LirManager,
    private val tileSchedulers: TileSchedulers,
    val tileId: String?,
    private val localizationUtils: LocalizationUtils,
    private val tileClock: TileClock,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
    private val nodeCache: NodeCache,
    private val handler: Handler
) : BaseLifecyclePresenter<LirReimburseMeView2>() {

    /**
     * Set from each LirPremiumCoverageResult and read for the logged currency and for
     * coverageInfo's coverage id.
     */
    private var insuranceCoverage: InsuranceCoverageDTO? = null

    /**
     * Assigned only when a LirPremiumCoverageResult arrives. getCoverageInfo and logReimburseMe throw
     * UninitializedPropertyAccessException if they are reached before that.
     */
    private lateinit var coverageInfo: LirCoverageInfo
    fun getCoverageInfo() = coverageInfo

    /**
     * onStart picks its load path from this value, and a premium result hides progress and sets
     * status "submitted" only when it is ClaimProcessing.
     */
    lateinit var source: LirScreenId
    /**
     * Stays 0.0 until a premium result carries a price, and keeps the last price when a later
     * result has none.
     */
    private var estimatedPrice = 0.0
    /**
     * Holds only the merged eligibility-and-coverage subscription. clear() in onStop cancels it
     * but leaves the container usable for the next onStart, while dispose() in onDestroy also
     * disposes anything added afterwards.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Empty until a status result sets "active" or "30_day_waiting_period", or a claim-processing
     * premium result sets "submitted".
     */
    private var coverageStatus = ""
    /**
     * Empty until an eligibility result with a non-null date arrives.
     */
    private var coverageStartDate = ""

    override fun onStart() {
        // Without a tile id nothing loads and no dismiss callback is installed.
        if (tileId == null) return

        val lirCoverageTypes = LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION

        // True for every tier except PREMIUM_PROTECT_1000, and passed to showClaimStatus as is.
        val is1K: Boolean =
            subscriptionDelegate.getSubscription().tier != SubscriptionTier.PREMIUM_PROTECT_1000

        view?.showClaimStatus(
            FormattingPriceCurrency(currencyCode = "USD", price = featureCatalogDelegate.getProtectReimbursementAmount()).formatPrice(),
            is1K
        )
        view?.showProgress()
        // The claim-processing path requests only coverage and registers with
        // disposables. The other path also requests eligibility and is held in
        // compositeDisposable, which is cleared in onStop and released in onDestroy.
        if (source == LirScreenId.ClaimProcessing) {
            // startWith makes Loading the first item the consumer sees. With
            // Functions.ON_ERROR_MISSING, a stream error goes to RxJava's global error handler
            // instead of the consumer, so only LirRequestResult.Error items reach the view.
            val disposable = lirManager.loadCoverage2(tileId, lirCoverageTypes)
                .observeOn(tileSchedulers.mainThread())
                .startWith(LirRequestResult.Loading)
                .subscribe(LirCoverageConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            // This subscription goes into the base presenter's disposables, not
            // compositeDisposable, so onStop's clear does not cancel it.
            disposables.add(disposable)
        } else {
            // merge passes items on in arrival order, so eligibility and coverage results can
            // reach onRequestResult in either order. This path has no Loading item first.
            val disposable = Observable.merge(
                lirManager.loadCoverageEligibility(lirCoverageTypes),
                lirManager.loadCoverage2(tileId, lirCoverageTypes)
            )
                .observeOn(tileSchedulers.mainThread())
                .subscribe(LirCoverageConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            compositeDisposable.add(disposable)
        }
        // onStop sets this back to null, so the navigator cannot call back into a stopped
        // presenter.
        lirNavigator.onDismissCallback = { onActionBack() }
    }

    fun onActionBack() {
        // logReimburseMe reads coverageInfo and would throw before a premium result arrives, so
        // the back event is skipped until then. The screen still finishes either way.
        if (::coverageInfo.isInitialized) {
            logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2") {
                it.put("action", "back")
            }
        }
        lirNavigator.finishWithResult()
    }


    override fun onStop() {
        lirNavigator.onDismissCallback = null
        compositeDisposable.clear()
    }

    override fun onResume() {
        if (tileId == null) return

        // If the node is not found, the name is empty. If there is no image requester, no image is
        // loaded.
        val node = nodeCache.findNodeById(tileId)
        val tileName = node?.name ?: ""
        val picassor = lirManager.getNodeImageRequester(tileId, true)

        picassor?.let {
            // Posting defers loadImage until the handler's looper runs it, after the current work
            // ends.
            handler.post { view?.loadImage(it, tileName) }
        }
    }

    /**
     * Adds the shared coverage fields first and runs the caller's function last, so the caller can
     * overwrite any of those keys. Precondition: coverageInfo is initialized.
     */
    private fun logReimburseMe(
        eventName: String,
        function: (DcsEvent) -> Unit
    ) {
        // With a null tile id, no event is sent.
        tileId ?: return
        val tileSource =
            if (lirManager.getSetUpType(tileId) == SetUpType.Partner) "partner_product" else "tile"

        com.pelsaza.android.analytics.dcs.logTileEvent(tileId, eventName) { let {
            it.put("tile_type", tileSource)
            it.put("tier", SubscriptionTiers.nameOf(subscriptionDelegate))
            it.put("coverage_status", coverageStatus)
            it.put("coverage_start_date", coverageStartDate)
            it.put("category", getCoverageInfo().category)
            it.put("brand", getCoverageInfo().brand)
            it.put("description", getCoverageInfo().description)
            it.put("price", estimatedPrice)
            // Null when no coverage has arrived yet or the coverage has no currency.
            it.put("currency", insuranceCoverage?.estimatedPriceCurrency)
            it.putBoolean("photo", getCoverageInfo().hasPhoto)
            function(it)
        } }
    }

    /**
     * These events are sent directly, not through logReimburseMe, so RETAKE_PHOTO works before
     * coverageInfo exists. EDIT_DETAILS still reads coverageInfo and throws until a premium result
     * has arrived.
     */
    fun navToEdit(action: LirBottomSheetListener.EditCoverageAction, type: SetUpType?) {
        when (action) {
            LirBottomSheetListener.EditCoverageAction.RETAKE_PHOTO -> {
                // Partner setups get neither the photo event nor navigation.
                if (type == SetUpType.Partner) return
                com.pelsaza.android.analytics.dcs.logTileEvent(
                    tileId,
                    "LIR_DID_TAKE_ACTION_EDIT_DETAILS_POP_UP",
                    { put("action", "edit_photo") }
                )
                lirNavigator.navigateToSetUpPhoto(LirScreenId.ReimburseMe, tileId)
            }
            LirBottomSheetListener.EditCoverageAction.EDIT_DETAILS -> {
                com.pelsaza.android.analytics.dcs.logTileEvent(
                    tileId,
                    "LIR_DID_TAKE_ACTION_EDIT_DETAILS_POP_UP",
                    { put("action", "edit_details") }
                )
                lirNavigator.navigateToRegistration(
                    getCoverageInfo(),
                    LirScreenId.ReimburseMe,
                    tileId
                )
            }
            LirBottomSheetListener.EditCoverageAction.CANCEL -> {}
        }
    }

    /**
     * This method and the four action handlers below all log through logReimburseMe, so each one
     * needs coverageInfo to be initialized first.
     */
    fun editCoverage() {
        logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2", EditCoverageEventAction)
        view?.editCoverage()
    }

    fun onActionContactCustomerCare() {
        logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2", ContactHelpCenterEventAction)
        lirNavigator.openUrl(localizationUtils.buildHelpCenterUrl("/articles/1500011252602-Tile-Item-Reimbursement"))
    }

    fun onECommerceButtonPressed() {
        logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2", ShopNowEventAction)
        view?.showECommerceDialog()
    }

    fun onActionLaunchPurchase() {
        logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2", UpgradeEventAction)
        lirNavigator.openLirLaunch()
    }

    fun onActionReimbursement() {
        logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2", StartReimbursementEventAction)
        lirNavigator.navigateToArchetype(getCoverageInfo(), LirScreenId.ReimburseMe, tileId)
    }

    fun onRequestResult(result: LirRequestResult) {
        // This default is overwritten only in the eligibility branch, and only that branch reads
        // it.
        var eligible = InsuranceCoverageEligibilityDTO(false, 0L, 0)

        when (result) {
            is LirRequestResult.LirCoverageStatusResult -> {
                val stat = result.coverageStatus
                // ON and ATTENTION both count as active. Any other status disables the button.
                if (stat == Tile.ProtectStatus.ON || stat == Tile.ProtectStatus.ATTENTION) {
                    view?.setButtonEnabled(true)
                    coverageStatus = "active"
                } else {
                    view?.setButtonEnabled(false)
                    coverageStatus = "30_day_waiting_period"
                }
            }
            is LirRequestResult.LirCoverageEligibilityResult -> {
                eligible = InsuranceCoverageEligibilityDTO(
                    result.coverageEligibility.eligibility,
                    result.coverageEligibility.date,
                    result.coverageEligibility.noOfDaysLeft
                )

                // A null date leaves the earlier start date unchanged.
                result.coverageEligibility.date?.let {
                    coverageStartDate =
                        formatTimestamp(it, "yyyy-MM-dd HH:mm:ss")
                }
                val now = tileClock.currentTimeMillis()
                var diff = (eligible.date ?: 0L) - now
                // Clamping to 0 means a past or missing date shows as 0 minutes. For example, a
                // null date gives -now, which becomes 0, so diffMins is 0.
                if (diff <= 0) {
                    diff = 0
                }

                var millisInMinute: Long = (60 * 1000).toLong()

                val diffMins: Int = (diff / millisInMinute).toInt()

                // if coverage is not ready, show counter with time left of either min/hrs/days
                if (eligible.noOfDaysLeft != 0) {
                    if (diffMins >= 24 * 60) {
                        val now = tileClock.currentTimeMillis()
                        // The clock is read again here, and whole days come from integer division
                        // by 86,400,000 ms. For example, 36 hours ahead gives diffDays 1.
                        var diff = (eligible.date ?: 0L) - now
                        var diffDays = 0
                        if (diff > 0) {
                            diffDays += (diff / (24 * 60 * 60 * 1000)).toInt()
                        }

                        view?.showTitleRes(diffDays)
                    } else if (diffMins < 60) {
                        // Covers 0 to 59 minutes, including the clamped 0 for a past date.
                        view?.setTitle(diffMins)
                    } else {
                        val hrs = diffMins / 60
                        val mins = diffMins % 60

                        view?.showCoverageCounts(hrs, mins)
                    }
                } else {
                    // Coverage Eligibility Days is 0
                    if (subscriptionDelegate.getSubscription().tier == SubscriptionTier.PREMIUM_PROTECT_1000) {
                        view?.showNodeTitle(
                            FormattingPriceCurrency(
                                currencyCode = "USD",
                                price = featureCatalogDelegate.getProtectReimbursementAmount()
                            ).formatPrice()
                        )
                    } else {
                        view?.showNodeTitle(
                            FormattingPriceCurrency(
                                currencyCode = "USD",
                                price = featureCatalogDelegate.getPremiumReimbursementAmount()
                            ).formatPrice()
                        )
                    }
                }
            }
            is LirRequestResult.LirPremiumCoverageResult -> {
                this.insuranceCoverage = result.coverage

                // If the coverage has no price, the item shows 0.0 USD. If it has a price but no
                // currency, USD is used.
                var currencyItem = FormattingPriceCurrency(currencyCode = "USD", price = 0.0)

                result.coverage.estimatedPrice?.let {
                    val dollar = result.coverage.estimatedPriceCurrency ?: "USD"

                    currencyItem = FormattingPriceCurrency(
                        currencyCode = dollar,
                        price = it
                    )
                    estimatedPrice = it
                }

                val category: String = result.coverage.category ?: ""
                val node = lirManager.getTile(result.coverage.tileUuid)
                // hasPhoto is true whenever lirManager.getTile finds a node for the coverage's
                // tileUuid.
                val hasPhoto = node != null

                // Reassigned on every premium result, so the view and later events use the latest
                // coverage.
                coverageInfo = LirCoverageInfo(
                    insuranceCoverage?.coverageUuid,
                    lirManager.getArchetypeDisplayName(category),
                    result.coverage.brand,
                    result.coverage.description,
                    currencyItem.formatPrice(),
                    result.coverage.estimatedPriceCurrency,
                    hasPhoto
                )

                view?.showEmptyState()
                view?.showCoverageInfo(getCoverageInfo())
                // Only the claim-processing path hides progress here, and "submitted" replaces any
                // status set earlier.
                if (source == LirScreenId.ClaimProcessing) {
                    view?.hideProgress()
                    coverageStatus = "submitted"
                }

                // This is sent after coverageInfo is assigned, so logReimburseMe can read it.
                logReimburseMe("LIR_DID_REACH_DETAILS_SCREEN_V2") {}
            }
            is LirRequestResult.Error -> {
                view?.showEmptyState()
                view?.showError(result.error)
            }
            else -> {
            }
        }
    }

    /**
     * After dispose, the container cannot be reused, so the presenter must not be started again.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
    }
}
