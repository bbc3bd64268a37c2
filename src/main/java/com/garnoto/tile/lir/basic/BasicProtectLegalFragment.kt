package com.garnoto.tile.lir.basic

import android.os.Bundle
import android.view.View
import com.garnoto.tile.premium.legal.LegalView
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.SubscriptionTier
import javax.inject.Inject

/**
 * Opt-in screen of basic protection: the legal items and the opt-in button. The button accepts
 * the basic terms, then submits the basic coverage (SubmitCoverageClick).
 */
class BasicProtectLegalFragment : Hilt_BasicProtectLegalFragment(), LegalView {

    @Inject
    lateinit var presenter: BasicLegalPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this, null, null)
    }

    override fun onPurchaseClick() {
        handleClick(this)
    }

    override fun onDestroyView() {
        presenter.unbindView()
        presenter.disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The opt-in button: logs the opt-in, accepts the basic terms and hands the result to
         * SubmitCoverageClick; a failure goes to SubmitCoverageError.
         */
        @JvmStatic
        fun handleClick(fragment: BasicProtectLegalFragment) {
            val presenter = fragment.presenter
            presenter.view?.showProgress()
            logTileEvent(presenter.userId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN", OptInAction)
            val onAccepted = SubmitCoverageClick(presenter)
            val onError = SubmitCoverageError(presenter)
            presenter.lirManager.updateTosStatus(SubscriptionTier.BASE, false)
                .observeOn(presenter.tileSchedulers.mainThread())
                .subscribe({ onAccepted(it) }, { onError(it) })
                .also { presenter.disposables.add(it) }
        }
    }
}
