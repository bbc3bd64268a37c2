/*
 * Drives a reimbursement details screen. onStart shows the claim amount and a progress state, then
 * subscribes to coverage results from lirManager, plus protect status unless the source is
 * ClaimProcessing. Each result is routed on the main thread through updateViewStateFromLirResult.
 * That function updates the view and writes the presenter's shared state (coverageStatus,
 * coverageStartDate, estimatedPrice, insuranceCoverage, coverageInfo), which logReimburseMe later
 * reads to build analytics events. source must be set before onStart, and coverageInfo exists only
 * after a coverage result arrives, so logging depends on that order. onStop drops the dismiss
 * callback and the subscriptions, and navToEdit logs an edit action before navigating.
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
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageEligibilityDTO
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.formatTimestamp
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.room.tracking.SwitchRunnable

/**
 * tileId may be null: onStart, onResume and logReimburseMe then do nothing, while navToEdit still
 * passes it on unchanged.
 */
class LirReimburseMePresenter(
    private val navigator: LirNavigator,
    private val lirManager: LirManager,
    private val schedulers: TileSchedulers,
    private val tileId: String?,
    private val localizationUtils: LocalizationUtils,
    private val clock: TileClock,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
    private val nodeCache: NodeCache,
    private val handler: Handler
) : BaseLifecyclePresenter<LirReimburseMeView2>() {

    /**
     * Last coverage received; logReimburseMe reads its estimated price currency from here.
     */
    private var insuranceCoverage: InsuranceCoverageDTO? = null
    /**
     * Set only by a coverage result; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException, which is why the dismiss callback checks
     * isInitialized.
     */
    private lateinit var coverageInfo: LirCoverageInfo
    /**
     * Must be assigned before onStart reads it; ClaimProcessing loads coverage only and later
     * marks the status submitted.
     */
    lateinit var source: LirScreenId
    /**
     * Stays 0.0 unless a coverage result carries an estimated price; logged under price.
     */
    private var estimatedPrice: Double = 0.0

    /**
     * Holds the merged subscription made by onStart for non-ClaimProcessing sources; cleared in
     * onStop and onCreate.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Empty until a result sets it to active, 30_day_waiting_period or submitted; logged as
     * coverage_status.
     */
    var coverageStatus: String = ""
    /**
     * Formatted eligibility date, empty until an eligibility result with a date arrives.
     */
    var coverageStartDate: String = ""

    companion object {
        private const val MINUTES_IN_AN_HOUR = 60
        /**
         * 24 * 60 = 1440 minutes.
         */
        private const val MINUTES_IN_A_DAY = 24 * MINUTES_IN_AN_HOUR
        /**
         * 86,400,000 ms, a Long so it divides the Long millisecond difference directly.
         */
        private const val MILLISECONDS_IN_A_DAY = 24L * 60 * 60 * 1000

        /**
         * Lives in the companion, so it takes the presenter explicitly and mutates its fields and
         * view; unmatched results such as Loading fall to the empty else.
         */
        fun updateViewStateFromLirResult(
            presenter: LirReimburseMePresenter,
            it: LirRequestResult
        ) {
            // Placeholder; only the eligibility branch replaces and reads it.
            var coverageEligibilityDTO = InsuranceCoverageEligibilityDTO(false, 0L, 0)

            when (it) {
                is LirRequestResult.LirCoverageStatusResult -> {
                    when (it.coverageStatus) {
                        // ON and ATTENTION both count as active and enable the button; any other
                        // status disables it.
                        Tile.ProtectStatus.ON, Tile.ProtectStatus.ATTENTION -> {
                            presenter.view?.setButtonEnabled(true)
                            presenter.coverageStatus = "active"
                        }
                        else -> {
                            presenter.view?.setButtonEnabled(false)
                            presenter.coverageStatus = "30_day_waiting_period"
                        }
                    }
                }
                is LirRequestResult.LirCoverageEligibilityResult -> {
                    coverageEligibilityDTO = InsuranceCoverageEligibilityDTO(
                        it.coverageEligibility.eligibility,
                        it.coverageEligibility.date,
                        it.coverageEligibility.noOfDaysLeft
                    )

                    // Without a date, coverageStartDate keeps its previous value.
                    coverageEligibilityDTO.date?.let { date ->
                        presenter.coverageStartDate =
                            formatTimestamp(date, "yyyy-MM-dd HH:mm:ss")
                    }

                    val currentTime = presenter.clock.currentTimeMillis()
                    // A missing date counts as 0, making the difference negative, so minutesLeft
                    // clamps to 0.
                    val difference = (coverageEligibilityDTO.date ?: 0L) - currentTime
                    val minutesLeft = if (difference <= 0) {
                        0
                    } else {
                        // Integer division truncates: 5,430,000 ms gives 90 minutes, and 5,459,999
                        // ms also gives 90.
                        difference / (1000 * 60) //millis to minutes
                    }.toInt()

                    // Checked in order: noOfDaysLeft of 0 wins regardless of time left; otherwise
                    // under 1440 minutes shows an hour and minute count, and anything longer shows
                    // whole days.
                    when {
                        coverageEligibilityDTO.noOfDaysLeft == 0 -> {
                            val subscription = presenter.subscriptionDelegate.getSubscription()
                            // PREMIUM_PROTECT_1000 gets the protect amount, every other tier the
                            // premium amount, both formatted as USD.
                            val cost = if (subscription.tier == SubscriptionTier.PREMIUM_PROTECT_1000) {
                                presenter.featureCatalogDelegate.getProtectReimbursementAmount()
                            } else {
                                presenter.featureCatalogDelegate.getPremiumReimbursementAmount()
                            }
                            val formattedPrice =
                                FormattingPriceCurrency(currencyCode = "USD", price = cost).formatPrice()

                            presenter.view?.showNodeTitle(formattedPrice)
                        }
                        minutesLeft < MINUTES_IN_A_DAY -> {
                            // Example: 45 minutes calls setTitle(45); 90 minutes gives hours 1 and
                            // minutes 30.
                            if (minutesLeft < MINUTES_IN_AN_HOUR) {
                                presenter.view?.setTitle(minutesLeft)
                            } else {
                                val hours = minutesLeft / MINUTES_IN_AN_HOUR
                                val minutes = minutesLeft % MINUTES_IN_AN_HOUR
                                presenter.view?.showCoverageCounts(hours, minutes)
                            }
                        }
                        else -> {
                            val currentTime = presenter.clock.currentTimeMillis()
                            val difference = (coverageEligibilityDTO.date ?: 0L) - currentTime

                            // Whole days truncate: 3.5 days of milliseconds shows 3.
                            val daysLeft = if (difference <= 0) 0 else difference /
                                MILLISECONDS_IN_A_DAY
                            presenter.view?.showTitleRes(daysLeft.toInt())
                        }
                    }
                }
                is LirRequestResult.LirCoverageResult -> {
                    presenter.insuranceCoverage = it.coverage
                    // Defaults to USD 0.0 so a price is formatted even without an estimate.
                    var price = FormattingPriceCurrency(
                        currencyCode = "USD",
                        price = 0.0
                    )

                    it.coverage.estimatedPrice?.let { postEstimate ->
                        price = FormattingPriceCurrency(
                            currencyCode = it.coverage.estimatedPriceCurrency
                                ?: "USD",
                            price = postEstimate
                        )
                        presenter.estimatedPrice = postEstimate
                    }

                    var tileUuid = ""
                    val category = it.coverage.category ?: ""

                    it.coverage.tileUuid.let { responseTileUuid ->
                        tileUuid = responseTileUuid
                    }

                    // hasPhoto becomes true only when lirManager resolves the coverage's tile uuid
                    // to a tile.
                    val hasNode = tileUuid?.let { tileId ->
                        presenter.lirManager.getTile(tileId)
                    } != null

                    // Assigning coverageInfo here is what makes getCoverageInfo and the logging
                    // below usable.
                    presenter.coverageInfo = LirCoverageInfo(
                        coverageUuid = presenter.insuranceCoverage?.coverageUuid,
                        category = presenter.lirManager.getArchetypeDisplayName(category),
                        brand = it.coverage.brand,
                        description = it.coverage.description,
                        price = price.formatPrice(),
                        currency = it.coverage.estimatedPriceCurrency,
                        hasPhoto = hasNode
                    )

                    presenter.view?.showEmptyState()
                    presenter.view?.showCoverageInfo(presenter.getCoverageInfo())

                    // Only ClaimProcessing hides progress here and overrides the status to
                    // submitted; other sources leave the status to the protect-status result.
                    when (presenter.source) {
                        LirScreenId.ClaimProcessing -> {
                            presenter.view?.hideProgress()
                            presenter.coverageStatus = "submitted"
                        }
                        else -> {}
                    }

                    // With merged streams the status result may not have arrived yet, so the
                    // logged coverage_status is whatever is set at this moment.
                    presenter.logReimburseMe("LIR_DID_REACH_DETAILS_SCREEN_V2")
                }
                is LirRequestResult.Error -> {
                    // An error shows the empty state plus the error, and coverageInfo stays unset.
                    presenter.view?.showEmptyState()
                    presenter.view?.showError(it.error)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        // The name falls back to empty when the node is not cached, and nothing is posted if no
        // image requester comes back.
        if (tileId != null) {
            val tileName = nodeCache.findNodeById(tileId)?.name ?: ""
            lirManager.getNodeImageRequester(tileId, true)?.let {
                handler.post(SwitchRunnable(this, tileName, it, 19))
            }
        }
    }

    override fun onStart() {
        // Without a tile id nothing is shown or loaded.
        if (tileId == null) return

        // The flag tells showClaimStatus the tier differs from PREMIUM_PROTECT_1000; the amount
        // shown is always the protect reimbursement amount in USD.
        val isNotPremium = subscriptionDelegate.getSubscription().tier != SubscriptionTier.PREMIUM_PROTECT_1000

        view?.showClaimStatus(FormattingPriceCurrency(currencyCode = "USD",
            price = featureCatalogDelegate.getProtectReimbursementAmount()).formatPrice(), isNotPremium)
        view?.showProgress()

        // ClaimProcessing emits Loading first, which the result handler ignores, then the coverage
        // result.
        when (source) {
            LirScreenId.ClaimProcessing -> {
                lirManager
                    .loadCoverage2(tileId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
                    .observeOn(schedulers.mainThread())
                    .startWith(LirRequestResult.Loading)
                    .subscribe {
                        updateViewStateFromLirResult(this, it)
                    }
                    .addTo(disposables)
            }
            else -> {
                // Other sources merge protect status and coverage, so results arrive in either
                // order and each updates its own part of the view.
                Observable.merge(
                    lirManager.loadProtectStatus(tileId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION, false),
                    lirManager.loadCoverage2(tileId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
                )
                    .observeOn(schedulers.mainThread())
                    .subscribe {
                        updateViewStateFromLirResult(this, it!!)
                    }
                    .addTo(compositeDisposable)
            }
        }

        // On dismiss, the back action is logged only once coverage info exists, then the screen
        // finishes; onStop clears this callback.
        navigator.onDismissCallback = {
            if (::coverageInfo.isInitialized) {
                logReimburseMe("LIR_DID_TAKE_ACTION_DETAILS_SCREEN_V2", BackEventAction)
            }
            navigator.finishWithResult()
        }
    }

    override fun onStop() {
        navigator.onDismissCallback = null
        // clear rather than dispose keeps the container reusable, so the next onStart can
        // subscribe again.
        compositeDisposable.clear()
    }

    override fun onCreate() {
        compositeDisposable.clear()
    }

    fun getCoverageInfo() = coverageInfo

    fun logReimburseMe(eventName: String, function: (DcsEvent) -> Unit = NoOpEventAction) {
        // Logging is skipped entirely when there is no tile id.
        val tileId = tileId ?: return

        // Partner setups log as partner_product, all others as tile.
        val tileType = if (lirManager.getSetUpType(tileId) == SetUpType.Partner) "partner_product" else "tile"

        // getCoverageInfo throws if coverageInfo is unset, so a coverage result must have arrived
        // before this is called.
        logTileEvent(tileId, eventName) {
            bundle.put("tile_type", tileType)
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("coverage_status", coverageStatus)
            bundle.put("coverage_start_date", coverageStartDate)
            put("category", getCoverageInfo().category)
            put("brand", getCoverageInfo().brand)
            put("description", getCoverageInfo().description)
            bundle.put("price", estimatedPrice)
            put("currency", insuranceCoverage?.estimatedPriceCurrency)
            putBoolean("photo", getCoverageInfo().hasPhoto)

            // Runs after the shared keys so an action such as BackEventAction adds its action on
            // top of them.
            function.invoke(this)
        }
    }

    /**
     * Both edit choices log the same event name, told apart by the action key edit_details or
     * edit_photo.
     */
    fun navToEdit(action: LirBottomSheetListener.EditCoverageAction, type: SetUpType) {
        when (action) {
            LirBottomSheetListener.EditCoverageAction.EDIT_DETAILS -> {
                logTileEvent(tileId, "LIR_DID_TAKE_ACTION_EDIT_DETAILS_POP_UP", EditDetailsEventAction)
                navigator.navigateToRegistration(
                    getCoverageInfo(),
                    LirScreenId.ReimburseMe,
                    tileId
                )
            }
            LirBottomSheetListener.EditCoverageAction.RETAKE_PHOTO -> {
                // Partner setups cannot retake a photo: nothing is logged or opened.
                if (type == SetUpType.Partner) return
                logTileEvent(tileId, "LIR_DID_TAKE_ACTION_EDIT_DETAILS_POP_UP", EditPhotoEventAction)
                navigator.navigateToSetUpPhoto(LirScreenId.ReimburseMe, tileId)
            }
            // Cancel neither logs nor navigates.
            LirBottomSheetListener.EditCoverageAction.CANCEL -> {}
        }
    }
}
