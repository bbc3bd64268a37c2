/*
 * Hosts the sign-in flow by swapping the credentials and forgot-password fragments in one frame,
 * and acts as their interaction listener. onCreate sets the layout and shows the credentials
 * fragment. Pressing back on forgot-password returns to credentials instead of leaving the
 * activity. When authentication completes, the fragments call launchPermissionsFlow, which opens
 * the permissions screen and finishes this activity.
 */
package com.garnoto.tile.nux.login

import android.os.Bundle
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.core.permissions.NuxPermissionsLauncher
import javax.inject.Inject

class NuxLogInActivity : Hilt_NuxLogInActivity(), NuxLoginFragmentInteractionListener {

    @Inject lateinit var nuxPermissionsLauncher: NuxPermissionsLauncher

    /**
     * The layout is inflated on first use in onCreate, and getActionBarView reuses that same
     * instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showEnterCredsFragment()
    }

    override fun showEnterCredsFragment() {
        // Committing a transaction after state is saved throws, so the swap is silently skipped in
        // that window.
        if (!supportFragmentManager.isStateSaved) {
            val ft = supportFragmentManager.beginTransaction()
            // replace drops whatever fragment is in the frame, and the tag lets onBackPressed
            // detect forgot-password.
            ft.replace(R.id.frame, NuxLogInEnterCredsFragment(), NuxLogInEnterCredsFragment.logTag)
            ft.commit()
        }
    }

    override fun showForgotPasswordFragment() {
        if (!supportFragmentManager.isStateSaved) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frame, NuxLogInForgotPasswordFragment(), NuxLogInForgotPasswordFragment.logTag)
            ft.commit()
        }
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.actionBar
    }

    override fun onBackPressed() {
        // If a fragment with the forgot-password tag is present, back swaps in credentials instead
        // of closing sign-in.
        val forgotPasswordFragment = supportFragmentManager.findFragmentByTag(NuxLogInForgotPasswordFragment.logTag) as NuxLogInForgotPasswordFragment?
        if (forgotPasswordFragment != null) {
            showEnterCredsFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun getSignInTitle(): String {
        return getString(R.string.nux_sign_in)
    }

    override fun launchPermissionsFlow() {
        nuxPermissionsLauncher.showNuxPermission(
            context = this@NuxLogInActivity,
            source = "sign_in"
        )
        // Finishing removes sign-in from the task, so back from permissions does not return here.
        finish()
    }

    companion object {
        const val UNSET_CODE = 0
    }

}
