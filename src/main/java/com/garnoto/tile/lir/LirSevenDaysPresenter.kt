/*
 * Drives a screen that counts down the days until a claim can be submitted. On start it loads the
 * claim for lirId, using a coverage type chosen from startFlow. Each result is mapped onto the
 * view: a loading state, a jump to cancellation for ineligible claims, a day countdown with the
 * submit button enabled once it reaches zero, or an error. The timeToSubmit and daysRemaining
 * fields are set while handling results, and they decide which analytics event a back action logs.
 * Nested function classes fill analytics event bundles from the presenter's state at the moment
 * they are invoked.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.internal.functions.Functions

class LirSevenDaysPresenter(
    private val navigator: LirNavigator,
    private val lirManager: LirManager,
    private val tileSchedulers: TileSchedulers,
    private val lirId: String?,
    private val tileClock: TileClock,
    private val startFlow: StartFlow?,
    private val subscriptionDelegate: SubscriptionDelegate,
) : BaseLifecyclePresenter<LirSevenDaysView>() {

    /**
     * Label written under the "type" key by the type-based loggers and passed to
     * TimeToSubmitLogger.
     */
    private val protectionType: String = when (startFlow) {
        StartFlow.Basic -> "basic_protection"
        StartFlow.PremiumProtect -> "premium_protect"
        else -> "none"
    }

    /**
     * A null lirId skips the manager lookup and yields "tile". Only a Partner set-up type yields
     * "partner_product".
     */
    private val tileType: String = if (lirId != null && lirManager.getSetUpType(lirId) == SetUpType.Partner) {
        "partner_product"
    } else {
        "tile"
    }

    /**
     * Any other start flow, null included, throws here during construction, so the presenter
     * cannot be created for it.
     */
    private val coverageType = when (startFlow) {
        StartFlow.Basic -> LocalCoverageType.BASE
        StartFlow.PremiumProtect -> LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION
        else -> throw IllegalStateException("LirSevenDaysPresenter only supports Basic and PremiumProtect StartFlows")
    }

    /**
     * Holds the most recent claim from a LirClaimResult. It stays null until the first one
     * arrives.
     */
    private var claimApplication: InsuranceClaimApplicationDTO? = null
    /**
     * Set to true when the claim is eligible now or the countdown reaches zero, and never set back
     * to false. It selects which back event onActionBack logs.
     */
    private var timeToSubmit = false
    /**
     * Last countdown value computed for an ELIGIBLE_LATER claim. It stays 0 for other outcomes,
     * and the countdown loggers read it.
     */
    private var daysRemaining = 0

    private var screenId: LirScreenId? = null

    /**
     * With a null lirId nothing is loaded, but the dismiss callback is still installed.
     */
    override fun onStart() {
        if (lirId != null) {
            // startWith puts Loading ahead of the manager's results, so the spinner shows first.
            // Stream errors go to RxJava's global error handler, not to the view; only Error
            // results reach showError.
            val disposable = lirManager.loadClaim(lirId, coverageType)
                .observeOn(tileSchedulers.mainThread())
                .startWith(LirRequestResult.Loading)
                .subscribe(::updateViewStateFromLirResult, Functions.ERROR_CONSUMER)
            disposables.add(disposable)
        }

        // A dismissal runs onActionBack, which logs one event and finishes. It then logs the
        // countdown back event once more.
        navigator.onDismissCallback = {
            onActionBack()
            logTileEvent(lirId, "LIR_DID_TAKE_ACTION_COUNTDOWN_SCREEN", ActionBackCountdownLogger(this))
        }
    }

    /**
     * The chosen event depends on timeToSubmit at the time of the call. The screen finishes
     * whichever event is logged.
     */
    fun onActionBack() {
        if (timeToSubmit) {
            logTileEvent(lirId, "LIC_DID_TAKE_ACTION_TIME_TO_SUBMIT_SCREEN", ActionBackLogger(this))
        } else {
            logTileEvent(lirId, "LIR_DID_TAKE_ACTION_COUNTDOWN_SCREEN", ActionBackCountdownLogger(this))
        }

        navigator.finishWithResult()
    }

    /**
     * Receives every emission from the load in onStart, the leading Loading included, on the main
     * thread.
     */
    private fun updateViewStateFromLirResult(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.Loading -> {
                view?.showLoading()
            }
            is LirRequestResult.LirClaimResult -> {
                view?.hideLoading()
                var days = 0
                claimApplication = result.lirClaimApplication
                // A null claim or any unmatched eligibility changes nothing on the view beyond
                // hideLoading, and still logs below with 0 days.
                when (claimApplication?.claimEligibility) {
                    InsuranceClaimApplicationDTO.ClaimEligibility.INELIGIBLE -> {
                        navigator.navigateToCancelled()
                    }
                    InsuranceClaimApplicationDTO.ClaimEligibility.ELIGIBLE_LATER -> {
                        view?.setSubmitEnabled(false)
                        val currentTime = tileClock.currentTimeMillis()
                        // A missing timestamp counts as 0, which makes the difference negative and
                        // the countdown 0.
                        val millisUntilEligible = (claimApplication?.claimEligibilityTimestamp ?: 0L) - currentTime
                        // A started day counts as a whole remaining day
                        days = (if (millisUntilEligible > 0L) 1 + millisUntilEligible / 86_400_000L else 0L).toInt()
                        daysRemaining = days
                        // Zero means the eligibility time has already passed. The view is then
                        // treated like ELIGIBLE_IMMEDIATELY: submit is enabled and the
                        // time-to-submit event is logged. For example, 129,600,000 ms ahead gives
                        // 1 + 1 = 2 days.
                        if (days == 0) {
                            logTileEvent(lirId, "LIC_DID_REACH_TIME_TO_SUBMIT_SCREEN", TimeToSubmitLogger(protectionType))
                            timeToSubmit = true
                            view?.setSubmitEnabled(true)
                        }
                        view?.showDaysRemaining(days)
                    }
                    InsuranceClaimApplicationDTO.ClaimEligibility.ELIGIBLE_IMMEDIATELY -> {
                        timeToSubmit = true
                        logTileEvent(lirId, "LIC_DID_REACH_TIME_TO_SUBMIT_SCREEN", TimeToSubmitLogger(protectionType))
                        view?.setSubmitEnabled(true)
                        view?.showDaysRemaining(0)
                    }
                    else -> {}
                }
                // Logged for every claim result, including ineligible ones. It carries the local
                // days value, which is nonzero only for a future ELIGIBLE_LATER timestamp.
                logTileEvent(lirId, "LIR_DID_REACH_COUNTDOWN_SCREEN", EligibilityTimestampLogger(this, days))
            }
            is LirRequestResult.LirDeleteClaimResult -> {
                view?.hideLoading()
                navigator.finishWithResult()
            }
            is LirRequestResult.Error -> {
                view?.hideLoading()
                view?.showError(result.error)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Reads the current subscription's tier on every call. Placing it in the companion lets
         * the nested loggers, which hold only a presenter reference, share it.
         */
        private fun getDcsTierName(presenter: LirSevenDaysPresenter): String =
            presenter.subscriptionDelegate.getSubscription().tier.dcsName
    }

    /**
     * Each logger is a function over DcsEvent that writes keys into its bundle. Fields are read
     * from the presenter when the logger is invoked, not when it is created.
     */
    private class ActionBackLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["type"] = presenter.protectionType
            logEvent.bundle["action"] = "back"
        }
    }

    /**
     * Adds the current daysRemaining as an int, so back actions report how far the countdown had
     * reached.
     */
    private class ActionBackCountdownLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["tier"] = getDcsTierName(presenter)
            logEvent.bundle["tile_type"] = presenter.tileType
            logEvent.putInt(presenter.daysRemaining, "countdown_days_remaining")
            logEvent.bundle["action"] = "back"
        }
    }

    private class ActionContinueCountdownLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["tier"] = getDcsTierName(presenter)
            logEvent.bundle["action"] = "continue"
            logEvent.bundle["screen"] = "countdown"
            logEvent.bundle["tile_type"] = presenter.tileType
        }
    }

    private class ActionSubmitCountdownLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["tier"] = getDcsTierName(presenter)
            logEvent.bundle["tile_type"] = presenter.tileType
            logEvent.putInt(presenter.daysRemaining, "countdown_days_remaining")
            logEvent.bundle["action"] = "continue"
        }
    }

    private class ActionSubmitLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["type"] = presenter.protectionType
            logEvent.bundle["action"] = "continue"
        }
    }

    private class ActionBarCancelLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["tier"] = getDcsTierName(presenter)
            logEvent.bundle["screen"] = "countdown"
            logEvent.bundle["tile_type"] = presenter.tileType
        }
    }

    private class ActionCancelCountdownLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["tier"] = presenter.protectionType
            logEvent.bundle["action"] = "cancel"
            logEvent.bundle["screen"] = "countdown"
            logEvent.bundle["tile_type"] = presenter.tileType
        }
    }

    private class ActionCancelLogger(
        private val presenter: LirSevenDaysPresenter
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["type"] = presenter.protectionType
            logEvent.bundle["action"] = "cancel"
        }
    }

    /**
     * Uses the days value passed in at construction rather than the presenter field. This keeps it
     * correct even where the field was not updated for that result.
     */
    private class EligibilityTimestampLogger(
        private val presenter: LirSevenDaysPresenter,
        private val daysRemaining: Int,
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["tier"] = getDcsTierName(presenter)
            logEvent.bundle["tile_type"] = presenter.tileType
            logEvent.putInt(daysRemaining, "countdown_days_remaining")
        }
    }

    /**
     * Needs only the protection label, so it holds no presenter reference.
     */
    private class TimeToSubmitLogger(
        private val type: String,
    ) : (DcsEvent) -> Unit {
        override fun invoke(logEvent: DcsEvent) {
            logEvent.bundle["type"] = type
        }
    }

    /**
     * Forwards each result to updateViewStateFromLirResult on the given presenter.
     */
    private class UpdateViewStateFunction(
        private val presenter: LirSevenDaysPresenter
    ) : (LirRequestResult) -> Unit {
        override fun invoke(result: LirRequestResult) {
            presenter.updateViewStateFromLirResult(result)
        }
    }
}
