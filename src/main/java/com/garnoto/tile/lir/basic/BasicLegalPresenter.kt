/*
 * Presenter for the basic protection opt-in legal screen, adding coverage-result handling and
 * analytics to the shared legal presenter. The click handlers in this package report taps through
 * logBasicDcsEvent and feed coverage results into updateViewStateFromLirResult. A successful
 * submit stores the terms flag and moves to basic start. An HTTP 409 reloads and resubmits the
 * existing BASE coverage, then feeds that outcome back in. Other errors hide progress and show an
 * error.
 */
package com.garnoto.tile.lir.basic

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.lir.LirError
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.LirRequestResult
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.premium.legal.CommonLegalPresenter
import com.garnoto.tile.premium.legal.LegalView
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class BasicLegalPresenter(
    private val context: Context,
    legalAdapter: ProtectLegalAdapter,
    skuHelper: SkuHelper,
    val lirNavigator: LirNavigator,
    val lirManager: LirManager,
    @TilePrefs val sharedPreferences: SharedPreferences,
    val tileSchedulers: TileSchedulers,
    val userId: String?,
    tileWebUrlProvider: TileWebUrlProvider,
) : CommonLegalPresenter<LegalView>(
    context, legalAdapter, skuHelper, tileWebUrlProvider
) {
    /**
     * Collects subscriptions from the 409 recovery path and from SubmitCoverageClick so they can
     * be disposed together.
     */
    val disposables = CompositeDisposable()

    /**
     * Logs the opt-in screen event with the given action name and the inherited termsAccepted
     * state.
     */
    fun logBasicDcsEvent(dcsAction: String) {
        logTileEvent(userId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
            putBoolean("agreed_to_tos_and_pp", termsAccepted)
            put("action", dcsAction)
        }
    }

    /**
     * This method calls itself: the 409 path passes the follow-up result back in, so another 409
     * starts another round. Result types other than submit success and error are ignored.
     */
    fun updateViewStateFromLirResult(lirRequestResult: LirRequestResult) {
        when (lirRequestResult) {
            is LirRequestResult.LirCoverageSubmitResult -> {
                // Stored before navigating so TosAgreementAction reads true afterwards.
                sharedPreferences.edit {
                    putBoolean("lir_tos_agreement", true)
                }
                lirNavigator.navigateToBasicStart(true)
            }
            is LirRequestResult.Error -> {
                val lirError = lirRequestResult.error
                if (lirError is LirError.Http && lirError.code == 409) {
                    // User is already enrolled for BASE coverage
                    userId?.let {
                        val localCoverageType = LocalCoverageType.BASE
                        // Submits the loaded coverage's uuid; a non-coverage result, such as an
                        // Error, passes through unchanged and is handled here again on the main
                        // thread.
                        lirManager.loadCoverage2(it, localCoverageType)
                            .flatMap { lirResult ->
                                when (lirResult) {
                                    is LirRequestResult.LirCoverageResult ->
                                        lirManager.submitCoverage(lirResult.coverage.coverageUuid)
                                    else -> Observable.just(lirResult)
                                }
                            }
                            .observeOn(tileSchedulers.mainThread())
                            .subscribe { result -> updateViewStateFromLirResult(result) }
                            .also(disposables::add)
                    }
                } else {
                    // Both calls are skipped when no view is attached.
                    view?.hideProgress()
                    view?.showError()
                }
            }
            else -> {}
        }
    }
}
