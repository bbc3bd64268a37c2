/*
 * Reads the email and password when the sign-up button is tapped and hands both to
 * NuxSignUpEnterCredsPresenter. The presenter answers through NuxSignUpEnterCredsView: progress on
 * and off, and errors shown as toasts from string resources. presenter.view is this fragment from
 * onViewCreated until onDestroyView clears it, so the presenter only holds a live view.
 */
package com.garnoto.tile.nux.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.garnoto.tile.R
import com.garnoto.tile.utils.trimWhitespace
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.views.TileInputLayoutEditText
import com.pelsaza.utils.GeneralUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sign-up step where the user enters an email and a password; NuxSignUpActivity hosts it and opens
 * the email confirmation on success.
 */
@AndroidEntryPoint
class NuxSignUpEnterCredsFragment : Hilt_NuxSignUpEnterCredsFragment(), NuxSignUpEnterCredsView {

    @Inject
    lateinit var presenter: NuxSignUpEnterCredsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_signup_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.view = this
        // !! throws NullPointerException if the layout lacks btn_sign_up.
        view.findViewById<View>(R.id.btn_sign_up)!!.setOnClickListener { onSignUpPressed() }
    }

    override fun onDestroyView() {
        presenter.view = null
        super.onDestroyView()
    }

    private fun onSignUpPressed() {
        // requireView throws if no view exists. Both fields go through trimWhitespace before they
        // reach the presenter.
        val email = requireView().findViewById<TileInputLayoutEditText>(R.id.emailEditText)!!.text.trimWhitespace()
        val passwordEditText = requireView().findViewById<TileInputLayoutEditText>(R.id.passwordEditText)!!
        presenter.onSignUpClicked(email, passwordEditText.text.trimWhitespace())
        // The keyboard is hidden after the credentials are handed over, using the password field.
        GeneralUtils.hideKeyboard(activity, passwordEditText)
    }

    override fun getMainLayout(): RelativeLayout =
        requireView().findViewById<RelativeLayout>(R.id.loadingLayout)!!

    /**
     * Forwards to the base class's progress.
     */
    override fun showProgress2() {
        showProgress()
    }

    override fun hideProgress2() {
        hideProgress()
    }

    override fun showErrorMessage(messageId: Int) {
        showToast(messageId)
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        super.setupActionBar(actionBarView)
        // Set after the base setup, so this title replaces any the base set.
        actionBarView.setActionBarTitle(getString(R.string.nux_sign_up))
    }

    companion object {
        @JvmField
        val TAG: String = NuxSignUpEnterCredsFragment::class.java.name

        @JvmStatic
        fun newInstance(): NuxSignUpEnterCredsFragment = NuxSignUpEnterCredsFragment()
    }
}
