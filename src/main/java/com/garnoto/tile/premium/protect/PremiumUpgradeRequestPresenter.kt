package com.garnoto.tile.premium.protect

import com.garnoto.tile.feedback.FeedbackDelegate
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.android.responsibilities.AuthenticationDelegate

/**
 * Sends the user's request for a premium upgrade as a diagnostic report (with the app logs), for
 * signed-in users only.
 */
class PremiumUpgradeRequestPresenter(
    private val authenticationDelegate: AuthenticationDelegate,
    private val feedbackDelegate: FeedbackDelegate
) : BaseMvpPresenter<PremiumUpgradeRequestView>() {

    /**
     * Returns whether the request went out; without a signed-in user the view shows the error.
     */
    fun sendUpgradeRequest(message: String, errorMessage: String): Boolean {
        if (!authenticationDelegate.isLoggedIn) {
            view?.showErrorMessage(errorMessage)
            return false
        }
        feedbackDelegate.sendDiagnosticWithNotification(message, true)
        return true
    }

    /**
     * Sends the request under the given subject (NuxPostActivationClickListener 6).
     */
    val feedbackLauncher = FeedbackLauncher()

    inner class FeedbackLauncher {
        /**
         * The same report as [sendUpgradeRequest], and likewise for signed-in users only.
         */
        fun launch(message: String) {
            if (authenticationDelegate.isLoggedIn) {
                feedbackDelegate.sendDiagnosticWithNotification(message, true)
            }
        }
    }
}
