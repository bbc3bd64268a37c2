/*
 * Drives the email-and-password sign-up screen. It picks marketing-consent rules from region and
 * ToS state, starts sign-up through the authentication delegate, and turns each callback into
 * analytics events and view updates. onSignUpClicked hands an OnSignUpClicked1 listener the
 * presenter, email and password. That listener reports success, cancellation or error, and when
 * sign-up is aborted it retries the same credentials as a log-in. After a successful sign-up or
 * log-in, if a ToS update is needed, the presenter's actionTaken flag is turned into a ToS opt-in
 * and stored.
 */
package com.garnoto.tile.nux.signup

import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.gdpr.api.GdprApi
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.network.LogInCallListener
import com.pelsaza.android.network.SignUpCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate

import timber.log.Timber

open class NuxSignUpEnterCredsPresenter(
    val authenticationDelegate: AuthenticationDelegate,
    legalComplianceManager: LegalComplianceManager,
    facebookManager: FacebookManager,
    val regionIdentifierManager: RegionIdentifierManager,
) : NuxSignUpBasePresenter<NuxSignUpEnterCredsView>(facebookManager, legalComplianceManager) {

    /**
     * Recomputed on every read, and the order of checks matters. A USA country returns no
     * requirements even when a ToS update is needed. For example, a European country with an
     * update needed gives opt-out, while the same country with no update needed falls through to
     * no requirements.
     */
    val signUpMode: SignUpMode
        get() = when {
            regionIdentifierManager.isCountryInSet(RegionIdentifierManager.usaCountryCodes) -> {
                SignUpMode.NO_REQUIREMENTS_SIGNUP
            }

            legalComplianceManager.isTosUpdateNeeded && (
                    regionIdentifierManager.isCountryInSet(RegionIdentifierManager.europeanCountryCodes) ||
                            regionIdentifierManager.isCountryInSet(RegionIdentifierManager.effCountryCodes)
                    ) -> {
                SignUpMode.TOS_MARKETING_OPT_OUT_SIGNUP
            }

            legalComplianceManager.isTosUpdateNeeded -> {
                SignUpMode.TOS_MARKETING_OPT_IN_SIGNUP
            }

            else -> {
                SignUpMode.NO_REQUIREMENTS_SIGNUP
            }
        }

    /**
     * Progress is shown before the call, and only the listener's callbacks hide it. If view is
     * null, nothing is shown, but sign-up still starts.
     */
    fun onSignUpClicked(email: String, password: String) {
        view?.showProgress()
        authenticationDelegate.signUp(email, password, OnSignUpClicked1(this, email, password))
    }

    /**
     * Turns the checkbox into the consent to record. In opt-out mode a checked box means the user
     * declined, so true yields false. In opt-in mode the box is taken as is. With no requirements,
     * consent is always true whatever the box says.
     */
    fun resolveMarketingOptIn(marketingOptInCheckbox: Boolean): Boolean {
        return when (signUpMode) {
            SignUpMode.NO_REQUIREMENTS_SIGNUP -> true
            SignUpMode.TOS_MARKETING_OPT_OUT_SIGNUP -> !marketingOptInCheckbox
            SignUpMode.TOS_MARKETING_OPT_IN_SIGNUP -> marketingOptInCheckbox
        }
    }

    /**
     * Marketing consent rules for sign up, chosen by region and ToS state.
     */
    enum class SignUpMode {
        /**
         * User is from the USA, or no ToS update is needed. No opt-in required
         */
        NO_REQUIREMENTS_SIGNUP,

        /**
         * User is from the EU. Marketing is automatically accepted, but they have the option to opt-out
         */
        TOS_MARKETING_OPT_OUT_SIGNUP,

        /**
         * User is from any other region. The marketing checkbox is opt-in
         */
        TOS_MARKETING_OPT_IN_SIGNUP
    }

    /**
     * Carries the credentials so an aborted sign-up can retry them as a log-in. It reaches the
     * view only through the presenter, so it does nothing visible when view is null.
     */
    class OnSignUpClicked1(
        private val presenter: NuxSignUpEnterCredsPresenter,
        private val email: String,
        private val password: String
    ) : SignUpCallListener {
        /**
         * Records the account as created before writing ToS and the sign_up action event. ToS is
         * written only when an update is needed.
         */
        override fun onSignUpSuccess() {
            val event = Dcs.createEvent("CREATED_ACCOUNT", "UserAction", "A")
            event.putBoolean("nux", true)
            event.bundle.put("account_type", "email")
            event.putBoolean("is_account_created", true)
            event.send()
            // Uses actionTaken as it stands when the callback arrives, not when sign-up started.
            if (presenter.legalComplianceManager.isTosUpdateNeeded) {
                presenter.legalComplianceManager.setUserToS(
                    GdprApi.getTosOptinForBoolean(
                        presenter.actionTaken
                    )
                )
            }
            val actionEvent = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_UP_SCREEN", "UserAction", "B")
            actionEvent.bundle.put("action", "sign_up")
            actionEvent.send()
            presenter.run {
                view?.run {
                    hideProgress()
                    showSignUpSuccess(email)
                }
            }
        }

        /**
         * Sends the same event as success, but with is_account_created false, then puts the view
         * back on the form.
         */
        override fun onSignUpCancelled() {
            val event = Dcs.createEvent("CREATED_ACCOUNT", "UserAction", "A")
            event.putBoolean("nux", true)
            event.bundle.put("account_type", "email")
            event.putBoolean("is_account_created", false)
            event.send()
            presenter.run {
                view?.run {
                    hideProgress()
                    showLoading()
                    showSignUpForm()
                }
            }
        }

        /**
         * Falls back to logging in with the same email and password. Each log-in callback decides
         * the screen's next state.
         */
        override fun onSignUpAborted() {
            val logInCallListener: LogInCallListener = object : LogInCallListener {
                override fun onSuccess() {
                    val actionEvent = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_UP_SCREEN", "UserAction", "B")
                    actionEvent.bundle.put("action", "sign_in")
                    actionEvent.send()
                    if (presenter.legalComplianceManager.isTosUpdateNeeded) {
                        presenter.legalComplianceManager.setUserToS(
                            GdprApi.getTosOptinForBoolean(
                                presenter.actionTaken
                            )
                        )
                    }
                    // Finishes authentication without hiding progress here.
                    presenter.view?.onAuthComplete()
                }

                // Despite its name, this outcome hides progress and shows the invalid-password
                // error.
                override fun onLoginSuccess() {
                    presenter.run {
                        view?.run {
                            hideProgress()
                            showLoading()
                            showInvalidPasswordError()
                        }
                    }
                }

                // This callback and onSignUpRequired only log and change no view state.
                override fun onLoginFailure() {
                    Timber.i("invalid user")
                }

                override fun onSignUpRequired() {
                    Timber.i("account not confirmed")
                }

                override fun onError() {
                    presenter.run {
                        view?.run {
                            hideProgress()
                            showLoading()
                            showInternetDown()
                        }
                    }
                }

                override fun onComplete() {
                    presenter.run {
                        view?.run {
                            hideProgress()
                            showLoading()
                            showLogInFailed()
                        }
                    }
                }
            }
            presenter.authenticationDelegate.logIn(email, password, logInCallListener)
        }

        /**
         * Records the failed creation like a cancellation, but shows the internet-down message
         * instead of the form.
         */
        override fun onError() {
            val event = Dcs.createEvent("CREATED_ACCOUNT", "UserAction", "A")
            event.putBoolean("nux", true)
            event.bundle.put("account_type", "email")
            event.putBoolean("is_account_created", false)
            event.send()
            presenter.run {
                view?.run {
                    hideProgress()
                    showLoading()
                    showInternetDown()
                }
            }
        }
    }
}
