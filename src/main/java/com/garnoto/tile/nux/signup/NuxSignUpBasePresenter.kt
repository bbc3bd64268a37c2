/*
 * Base presenter for sign-up screens. onSignInClicked logs a user-action event and then tells the
 * view to hideLoading and finish.
 */
package com.garnoto.tile.nux.signup

import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.nux.shared.NuxAuthBasePresenter
import com.garnoto.tile.sociallogin.FacebookManager
import com.pelsaza.android.analytics.dcs.Dcs
import outlined.EventBundleHelper

abstract class NuxSignUpBasePresenter<T : NuxSignUpView>(
    facebookManager: FacebookManager,
    val legalComplianceManager: LegalComplianceManager
) : NuxAuthBasePresenter<T>(facebookManager) {

    /**
     * Starts false; subclasses read and set it.
     */
    protected var actionTaken = false

    fun onSignInClicked() {
        val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_UP_SCREEN", "UserAction", "B")
        // Adds the "action" entry to the event's bundle and logs the event
        EventBundleHelper.putAndLog(event.bundle, "action", "sign_in", event)
        // With NuxSignUpBaseFragment as the view, this starts the log-in activity before finish. A
        // null view skips both calls, but the event is still logged.
        view?.hideLoading()
        view?.finish()
    }
}
