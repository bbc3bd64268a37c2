/*
 * Handles a failed terms-acceptance request from ProtectLegalPresenter.onPurchaseClick. It wraps
 * the cause in an IllegalStateException for Crashlytics, then shows an error if a view is
 * attached.
 */
package com.garnoto.tile.premium.protect

import com.pelsaza.android.log.CrashlyticsLogger

class ProtectLegalPurchaseErrorHandler(
    private val presenter: ProtectLegalPresenter,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashlyticsLogger.logException(
            IllegalStateException(
                "Unable to accept Premium Protect ToS",
                throwable
            )
        )
        presenter.view?.showError()
    }
}
