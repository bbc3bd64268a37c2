/*
 * Drives the credentials screen in a second form. It keeps the caller-set tosOptIn flag and picks
 * marketing-consent rules from region and ToS state. onSignInClicked logs the action and passes
 * control to the view, and onShowText forwards text to it. OnSignUpClicked1 handles sign-up
 * callbacks with string-resource messages and input enabling. An aborted sign-up is retried as a
 * log-in with the same credentials. On success, ToS opt-in is posted through postOptIn when an
 * update is needed.
 */
package com.garnoto.tile.nux.signup

import com.garnoto.tile.R

import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.gdpr.api.GdprApi
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.network.LogInCallListener
import com.pelsaza.android.network.SignUpCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate

import timber.log.Timber

/**
 * Class name passed to the nested listener's log calls.
 */
private val TAG: String = NuxSignUpEnterCredsPresenter2::class.java.name

class NuxSignUpEnterCredsPresenter2(
    val authenticationDelegate: AuthenticationDelegate,
    val legalComplianceManager: LegalComplianceManager,
    val regionIdentifierManager: RegionIdentifierManager,
) : BaseMvpPresenter<NuxSignUpEnterCredsView2>() {

    /**
     * Read by the listener only when a sign-up or log-in succeeds, so it must be set before then.
     * It defaults to false, which is the value used if nothing sets it.
     */
    var tosOptIn: Boolean = false

    /**
     * Same order of checks as signUpMode in NuxSignUpEnterCredsPresenter, and recomputed on each
     * call. For example, a country in the EFF set with an update needed gives opt-out, and any
     * non-USA country with no update needed gives no requirements.
     */
    fun getSignUpMode(): SignUpMode2 {
        return when {
            regionIdentifierManager.isCountryInSet(RegionIdentifierManager.usaCountryCodes) -> {
                SignUpMode2.NO_REQUIREMENTS_SIGNUP
            }

            legalComplianceManager.isTosUpdateNeeded && (
                    regionIdentifierManager.isCountryInSet(RegionIdentifierManager.europeanCountryCodes) ||
                            regionIdentifierManager.isCountryInSet(RegionIdentifierManager.effCountryCodes)
                    ) -> {
                SignUpMode2.TOS_MARKETING_OPT_OUT_SIGNUP
            }

            legalComplianceManager.isTosUpdateNeeded -> {
                SignUpMode2.TOS_MARKETING_OPT_IN_SIGNUP
            }

            else -> {
                SignUpMode2.NO_REQUIREMENTS_SIGNUP
            }
        }
    }

    /**
     * A checked box becomes false in opt-out mode and stays true in opt-in mode. With no
     * requirements, the result is always true.
     */
    fun resolveMarketingOptIn(marketingOptInCheckbox: Boolean): Boolean {
        return when (getSignUpMode()) {
            SignUpMode2.NO_REQUIREMENTS_SIGNUP -> true
            SignUpMode2.TOS_MARKETING_OPT_OUT_SIGNUP -> !marketingOptInCheckbox
            SignUpMode2.TOS_MARKETING_OPT_IN_SIGNUP -> marketingOptInCheckbox
        }
    }

    /**
     * Marketing consent rules for sign up, chosen by region and ToS state.
     */
    enum class SignUpMode2 {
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
     * Sends the sign_in action event even when view is null, then hides loading and moves the view
     * on.
     */
    fun onSignInClicked() {
        val actionEvent = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_UP_SCREEN", "UserAction", "B")
        actionEvent.bundle.put("action", "sign_in")
        actionEvent.send()
        view?.apply {
            hideLoading()
            onNextClicked()
        }
    }

    /**
     * Does nothing when no view is attached.
     */
    fun onShowText(text: String) {
        view?.showText(text)
    }

    /**
     * Holds the email and password for the log-in fallback. Every view update goes through
     * presenter.view.
     */
    class OnSignUpClicked1(
        private val presenter: NuxSignUpEnterCredsPresenter2,
        private val email: String,
        private val password: String
    ) : SignUpCallListener {

        /**
         * Records the created account first, then posts ToS if needed, then logs the sign_up
         * action.
         */
        override fun onSignUpSuccess() {
            val event = Dcs.createEvent("CREATED_ACCOUNT", "UserAction", "A")
            event.withProperty("nux", true)
            event.bundle.put("account_type", "email")
            event.withProperty("is_account_created", true)
            event.send()
            if (presenter.legalComplianceManager.isTosUpdateNeeded) {
                presenter.legalComplianceManager.postOptIn(
                    GdprApi.getTosOptinForBoolean(
                        presenter.tosOptIn
                    )
                )
            }
            val actionEvent = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_UP_SCREEN", "UserAction", "B")
            actionEvent.bundle.put("action", "sign_up")
            actionEvent.send()
            presenter.run {
                view?.run {
                    // Input is disabled and progress is left as it is, so the form stays locked
                    // after success.
                    setInputEnabled(false)
                    showSignUpSuccess(email)
                }
            }
        }

        /**
         * Re-enables input and hides progress so the user can retry, then shows the failure
         * message.
         */
        override fun onSignUpCancelled() {
            val event = Dcs.createEvent("CREATED_ACCOUNT", "UserAction", "A")
            event.withProperty("nux", true)
            event.bundle.put("account_type", "email")
            event.withProperty("is_account_created", false)
            event.send()
            presenter.run {
                view?.run {
                    setInputEnabled(true)
                    setProgressVisible(false)
                    showMessage(R.string.failed_to_sign_up)
                }
            }
        }

        /**
         * Retries the credentials as a log-in. Every failure branch re-enables input and hides
         * progress before showing its message.
         */
        override fun onSignUpAborted() {
            val logInCallListener: LogInCallListener = object : LogInCallListener {
                override fun onSuccess() {
                    val actionEvent = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_UP_SCREEN", "UserAction", "B")
                    actionEvent.bundle.put("action", "sign_in")
                    actionEvent.send()
                    if (presenter.legalComplianceManager.isTosUpdateNeeded) {
                        presenter.legalComplianceManager.postOptIn(
                            GdprApi.getTosOptinForBoolean(
                                presenter.tosOptIn
                            )
                        )
                    }
                    // Ends authentication without touching input or progress here.
                    presenter.view?.onAuthComplete()
                }

                // Despite its name, this outcome shows the invalid-password message.
                override fun onLoginSuccess() {
                    presenter.run {
                        view?.run {
                            setInputEnabled(true)
                            setProgressVisible(false)
                            showMessage(R.string.sorry_but_password_invalid)
                        }
                    }
                }

                // This callback and onSignUpRequired only log, leaving input and progress
                // unchanged.
                override fun onLoginFailure() {
                    Timber.i(TAG, "invalid user")
                }

                override fun onSignUpRequired() {
                    Timber.i(TAG, "account not confirmed")
                }

                override fun onError() {
                    presenter.run {
                        view?.run {
                            setInputEnabled(true)
                            setProgressVisible(false)
                            showMessage(R.string.internet_down)
                        }
                    }
                }

                override fun onComplete() {
                    presenter.run {
                        view?.run {
                            setInputEnabled(true)
                            setProgressVisible(false)
                            showMessage(R.string.log_in_failed)
                        }
                    }
                }
            }
            presenter.authenticationDelegate.logIn(email, password, logInCallListener)
        }

        /**
         * Logs creation as failed, then restores the form and shows the internet-down message.
         */
        override fun onError() {
            val event = Dcs.createEvent("CREATED_ACCOUNT", "UserAction", "A")
            event.withProperty("nux", true)
            event.bundle.put("account_type", "email")
            event.withProperty("is_account_created", false)
            event.send()
            presenter.run {
                view?.run {
                    setInputEnabled(true)
                    setProgressVisible(false)
                    showMessage(R.string.internet_down)
                }
            }
        }
    }
}
