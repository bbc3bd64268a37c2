/*
 * Drives the basic-protection reimbursement screen. On start it requests coverage, eligibility and
 * status at the base coverage level, and on a reimburse tap it starts a claim. Every result from
 * either chain goes through updateViewStateFromLirResult, which updates the view and stores the
 * coverage, protectStatus, coverageStartDate and loadingShown state that the action handlers read.
 * Subscriptions are collected in one CompositeDisposable that clearDisposableBag handles at
 * ON_DESTROY. View calls use view?, so they only take effect once attachViewWithLifecycle has
 * bound a view.
 */
package com.garnoto.tile.lir

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garnoto.tile.lir.data.CoverageLevel
import com.garnoto.tile.presenters.BaseLifecyclePresenter
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.table.Tile
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.formatDate
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LirBasicReimburseMePresenter(
    private val navigator: LirNavigator,
    private val lirManager: LirManager,
    private val tileSchedulers: TileSchedulers,
    private val userId: String?
) : BaseLifecyclePresenter<LirBasicReimburseMeView>(), LifecycleObserver {

    /**
     * Set by a LirCoverageResult; while null, onActionReimbursement only logs and starts no claim.
     */
    private var coverage: InsuranceCoverageDTO? = null
    /**
     * Keeps repeated Loading results from showing the loading view more than once. A coverage
     * status, claim or error result clears it.
     */
    private var loadingShown = false
    private val disposables = CompositeDisposable()

    /**
     * Formatted eligibility date, kept even when the date is not shown so the reimburse action can
     * log it.
     */
    private var coverageStartDate = ""
    /**
     * Latest status from a LirCoverageStatusResult and OFF until one arrives, so an eligibility
     * result handled before any status still shows the date.
     */
    private var protectStatus = Tile.ProtectStatus.OFF

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearDisposableBag() {
        disposables.d()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // With a null userId nothing is requested and the screen stays as bound.
        userId?.let {
            val defaultCoverageLevel: CoverageLevel = CoverageLevel.BASE

            // The three requests share the BASE level, LirRequestResult.Loading is handed to the
            // chain as well, and every emitted result goes to updateViewStateFromLirResult.
            val disposable = Observable.Y(
                lirManager.getCoverage(defaultCoverageLevel),
                lirManager.getCoverageEligibility(userId, defaultCoverageLevel),
                lirManager.getCoverageStatus(userId, defaultCoverageLevel)
            ).i0(LirRequestResult.Loading)
                .Z(tileSchedulers.mainThread())
                .k0 { lirRequestResult -> updateViewStateFromLirResult(lirRequestResult) }
            // Each onStart adds another subscription to the same bag.
            disposable.addTo(disposables)
        }
    }

    /**
     * Binds first so the optional showContent call reaches a bound view.
     */
    fun attachViewWithLifecycle(view: LirBasicReimburseMeView, lifecycle: Lifecycle, showContent: Boolean) {
        super.bindWithLifecycle(view, lifecycle)
        if (showContent) {
            view.showContent()
        }
    }

    fun onActionBack() {
        // Hides the loader before leaving, unlike onActionDone, which only navigates and logs.
        view?.hideLoading()
        navigator.goBack()

        logEvent(userId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_REIMBURSEMENT_SCREEN") {
            putString("action", "back")
        }
    }

    fun onActionDone() {
        navigator.goBack()

        logEvent(userId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_REIMBURSEMENT_SCREEN") {
            putString("action", "done")
        }
    }

    fun onActionReimbursement() {
        logEvent(userId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_REIMBURSEMENT_SCREEN") {
            putString("coverage_start_date", coverageStartDate)
            putString("action", "reimburse_me")
        }

        // The analytics event above is logged either way, but a claim starts only once a coverage
        // result has arrived and a user id exists.
        coverage?.let  { coverage ->
            userId?.let {
                // The claim result flows through the same handler, where its eligibility picks the
                // next screen.
                val disposable = lirManager.startClaim(coverage.coverageUuid)
                    .i0(LirRequestResult.Loading)
                    .Z(tileSchedulers.mainThread())
                    .k0 { coverageResult -> updateViewStateFromLirResult(coverageResult) }
                disposable.addTo(disposables)
            }
        }
    }

    private fun updateViewStateFromLirResult(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.Loading -> {
                // Example: Loading, Loading, status result, Loading calls showLoading twice, once
                // before the status result and once after it reset the flag.
                if (!loadingShown) {
                    view?.showLoading()
                    loadingShown = true
                }
            }

            is LirRequestResult.LirCoverageStatusResult -> {
                view?.hideLoading()
                protectStatus = result.protectStatus
                if (result.protectStatus == Tile.ProtectStatus.ON) {
                    view?.setProtectStatusOn(true)
                } else {
                    view?.setProtectStatusOn(false)
                }
                loadingShown = false
            }

            is LirRequestResult.LirCoverageEligibilityResult -> {
                // A null date leaves coverageStartDate and the view untouched; when protection is
                // ON the date is stored for later logging but neither shown nor logged as a reach
                // event.
                result.eligibility.date?.let { date ->
                    coverageStartDate = date.formatDate("MMMM dd, yyyy")
                    if (protectStatus != Tile.ProtectStatus.ON) {
                        view?.showCoverageStartDate(date.formatDate("MMMM dd, yyyy"))

                        logEvent(userId, "LIC_DID_REACH_BASIC_PROTECTION_REIMBURSEMENT_SCREEN") {
                            putString("coverage_start_date", coverageStartDate)
                        }
                    }
                }
            }

            is LirRequestResult.LirCoverageResult -> {
                // Stored for onActionReimbursement, which needs its coverageUuid.
                coverage = result.coverage
                view?.hideLoading()
            }

            is LirRequestResult.LirClaimResult -> {
                view?.hideLoading()
                loadingShown = false
                // A null eligibility or a value not matched below hides the loader and navigates
                // nowhere.
                val eligibility = result.claimApplication.claimEligibility
                eligibility?.let {
                    when (it) {
                        InsuranceClaimApplicationDTO.ClaimEligibility.ELIGIBLE_IMMEDIATELY -> {
                            navigator.startClaimFlow(Flow.BasicRegistration)
                        }
                        InsuranceClaimApplicationDTO.ClaimEligibility.ELIGIBLE_LATER -> {
                            navigator.showClaimEligibleLater()
                        }
                        InsuranceClaimApplicationDTO.ClaimEligibility.INELIGIBLE -> {
                            navigator.showClaimIneligible()
                        }
                        else -> {
                        }
                    }
                }
            }

            is LirRequestResult.Error -> {
                view?.hideLoading()
                loadingShown = false
                view?.showError(result.error)
            }
        }
    }
}
