package com.garnoto.tile.nux.intro

import android.content.Intent
import android.os.Bundle
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import javax.inject.Inject

/**
 * Class name of NuxIntroActivity, computed once when the file loads.
 */
private val activityClassName = NuxIntroActivity::class.java.name

/**
 * First screen of the app for a signed-out user: hosts the welcome pager and opens sign-in or
 * sign-up from its buttons.
 */
class NuxIntroActivity : Hilt_NuxIntroActivity(), IntroNuxFragment.OnFragmentInteractionListener,
    NuxIntroNavigatorHost {

    @Inject lateinit var appPoliciesDelegate: AppPoliciesDelegate
    @Inject lateinit var deepLinkDispatcher: DeepLinkDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores the fragment itself after a configuration change.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, IntroNuxFragment.newInstance(), IntroNuxFragment.getFragmentClassName())
                .commit()
        }
    }

    override fun onGetStartedClicked() {
        showGetStarted()
    }

    override fun onSignInClicked() {
        showSignIn()
    }

    override fun onSkipClicked() {
        showGetStarted()
    }

    override fun showSignIn() {
        startActivity(Intent(this, NuxLogInActivity::class.java))
    }

    override fun showGetStarted() {
        startActivity(Intent(this, NuxSignUpActivity::class.java))
    }
}
