/*
 * Drives the basic-protection reimburse-me screen for one tile. onStart loads coverage, protect
 * status and eligibility one after another and passes each result to updateViewStateFromLirResult,
 * which keeps coverage and status in fields and updates the view. The eligibility branch depends
 * on the status stored just before it. The reimburse-me button starts a claim on the stored
 * coverage, and its result comes back through the same dispatcher, which navigates by claim
 * eligibility. Every subscription goes into one CompositeDisposable that onStop clears, so results
 * that arrive after stop are dropped.
 */
package com.garnoto.tile.lir.basic

import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.LirRequestResult
import com.garnoto.tile.lir.LirScreenId
import com.garnoto.tile.lir.data.LocalCoverageType
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.Tile
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.formatTimestamp
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LirBasicReimburseMePresenter(
    private val navigator: LirNavigator,
    private val lirManager: LirManager,
    private val schedulers: TileSchedulers,
    private val tileId: String?
) : BaseLifecyclePresenter<LirBasicReimburseMeView>() {

    /**
     * Cleared rather than disposed in onStop, so the next onStart can still add new subscriptions
     * to it.
     */
    private val compositeDisposable = CompositeDisposable()

    private var started = false
    /**
     * Null until a coverage result arrives; the reimburse-me button starts no claim while it is
     * null.
     */
    private var coverage: InsuranceCoverageDTO? = null
    /**
     * Public so OnActionReimbursementEvent can read it; stays empty until an eligibility result
     * carries a date.
     */
    var coverageStartDate = ""
    private var protectStatus = Tile.ProtectStatus.OFF

    override fun onStart() {
        // Without a tile id nothing loads and no dismiss callback is installed.
        tileId ?: return
        view?.showProgress()
        val coverageType = LocalCoverageType.BASE
        val eligibilityReq = lirManager.loadCoverageEligibility(coverageType)
        val coverageReq = lirManager.loadCoverage2(tileId, coverageType)
        val protectStatusReq = lirManager.loadProtectStatus(tileId, coverageType, false)
        // concat starts each request only after the previous one completes, so this run's status
        // result is handled after the coverage and before the eligibility result. If one never
        // completes, the later ones never run.
        Observable.concat(coverageReq, protectStatusReq, eligibilityReq)
            .observeOn(schedulers.mainThread())
            .subscribe { lirRequestResult -> updateViewStateFromLirResult(lirRequestResult!!) }.also {
                compositeDisposable.add(it)
            }
        // Set on each start, replacing any earlier callback; on back it hides progress, finishes
        // the flow and logs the action "back".
        navigator.onDismissCallback = {
            view?.hideProgress()
            navigator.finishWithResult()
            logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_REIMBURSEMENT_SCREEN") {
                put("action", "back")
            }
        }
    }

    override fun onStop() {
        compositeDisposable.clear()
    }

    /**
     * The reimburse-me button: logs the action with the coverage start date, then starts a claim
     * on the stored coverage; its result goes through updateViewStateFromLirResult. Nothing is
     * requested until a coverage result has arrived.
     */
    fun onActionReimbursement() {
        // Logged before the coverage check, so a tap before coverage has loaded is still recorded
        // even though no claim starts.
        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_REIMBURSEMENT_SCREEN", OnActionReimbursementEvent(this))
        val coverage = coverage ?: return
        view?.showProgress()
        val onResult = OnActionReimbursementResultHandler(this)
        lirManager.startClaim(coverage.coverageUuid, null)
            .observeOn(schedulers.mainThread())
            .subscribe { onResult(it) }
            .also { compositeDisposable.add(it) }
    }

    /**
     * The done button: logs it and leaves the flow.
     */
    fun onActionDone() {
        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_REIMBURSEMENT_SCREEN", OnActionDoneEvent)
        navigator.finishWithResult()
    }

    /**
     * Matches load and claim results by subtype and ignores any other subtype; internal so
     * OnActionReimbursementResultHandler can delegate to it.
     */
    internal fun updateViewStateFromLirResult(result: LirRequestResult) {
        when (result) {

            is LirRequestResult.LirCoverageStatusResult -> {
                // Stored before the toggle is set, so the eligibility result that follows sees it.
                protectStatus = result.coverageStatus

                val status = protectStatus
                // ON turns the toggle on and any other status turns it off; while started is true
                // the toggle is left as it is.
                when {
                    started -> {}
                    status === Tile.ProtectStatus.ON -> {
                        view?.setProtectToggle(true)
                    }
                    else -> {
                        view?.setProtectToggle(false)
                    }
                }

                view?.hideProgress()
            }

            is LirRequestResult.LirCoverageEligibilityResult -> {
                // With a null date nothing below runs: the start date keeps its old value and
                // nothing is shown or logged.
                result.coverageEligibility.date?.let {
                    formatTimestamp(it, "yyyy-MM-dd").apply {
                        coverageStartDate = this
                    }
                }?.also {
                    val status = protectStatus
                    // This reads protectStatus after this run's status result has been handled.
                    if (status !== Tile.ProtectStatus.ON) {
                        // Reached only when the status is not ON; the eligible date also needs
                        // started, but the start date and the reach event do not.
                        if (started) view?.showEligibleDate(it)
                        view?.showCoverageStartDate(coverageStartDate)
                        logTileEvent(tileId, "LIC_DID_REACH_BASIC_PROTECTION_REIMBURSEMENT_SCREEN") {
                            put("coverage_start_date", coverageStartDate)
                        }
                    }
                }
            }

            is LirRequestResult.LirCoverageResult -> coverage = result.coverage

            is LirRequestResult.LirClaimResult -> {
                view?.hideProgress()
                val eligibility = result.lirClaimApplication.claimEligibility
                // ELIGIBLE_IMMEDIATELY leads to email confirmation, ELIGIBLE_LATER to the
                // countdown with this screen as source, and INELIGIBLE to cancelled; any other
                // value leaves the user here.
                when (eligibility) {
                    InsuranceClaimApplicationDTO.ClaimEligibility.ELIGIBLE_IMMEDIATELY -> navigator.navigateToEmailConfirmation()
                    InsuranceClaimApplicationDTO.ClaimEligibility.ELIGIBLE_LATER -> navigator.navigateToCountdown(LirScreenId.BasicReimburseMe)
                    InsuranceClaimApplicationDTO.ClaimEligibility.INELIGIBLE -> navigator.navigateToCancelled()
                    else -> {}
                }
            }

            is LirRequestResult.Error -> {
                // An error result from any load or from the claim clears progress and shows the
                // error.
                view?.hideProgress()
                view?.showError(result.error)
            }

            else -> {}
        }
    }
}
