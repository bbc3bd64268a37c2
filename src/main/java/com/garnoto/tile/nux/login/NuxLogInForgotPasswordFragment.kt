/*
 * Runs the forgot-password step, driven by NuxLogInForgotPasswordPresenter. The fragment is the
 * presenter's view only while its own view exists. The send button calls submit, which trims the
 * typed email, passes it to onResetPasswordClicked and hides the keyboard.
 */
package com.garnoto.tile.nux.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.garnoto.tile.R
import com.garnoto.tile.utils.trimWhitespace
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.views.TileInputLayoutEditText
import com.pelsaza.utils.GeneralUtils
import javax.inject.Inject

/**
 * Sign-in step where the user asks for a password reset email. NuxLogInActivity shows it from the
 * credentials screen and returns there on back.
 */
class NuxLogInForgotPasswordFragment : Hilt_NuxLogInForgotPasswordFragment() {

    /**
     * Filled by the Hilt base during onAttach, so it is set before onViewCreated uses it.
     */
    @Inject
    lateinit var nuxLogInForgotPasswordPresenter: NuxLogInForgotPasswordPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_login_forgot_password_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nuxLogInForgotPasswordPresenter.view = this
        // The !! throws if the layout has no btnSend.
        view.findViewById<Button>(R.id.btnSend)!!.setOnClickListener { submit() }
    }

    override fun onDestroyView() {
        // Detached before super so the presenter no longer refers to this fragment once its view
        // is gone.
        nuxLogInForgotPasswordPresenter.view = null
        super.onDestroyView()
    }

    fun submit() {
        // requireView throws if submit runs while no view exists.
        val emailEditText = requireView().findViewById<TileInputLayoutEditText>(R.id.emailEditText)!!
        nuxLogInForgotPasswordPresenter.onResetPasswordClicked(emailEditText.text.trimWhitespace())
        GeneralUtils.hideKeyboard(activity, emailEditText)
    }

    /**
     * The loading layout also serves as the main layout.
     */
    override fun getMainLayout(): RelativeLayout =
        requireView().findViewById<RelativeLayout>(R.id.loadingLayout)!!

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        super.setupActionBar(actionBarView)
        actionBarView.setActionBarTitle(getString(R.string.forgot_your_password))
    }

    companion object {
        /**
         * The fragment's class name, available to Java callers as a static field.
         */
        @JvmField
        val logTag: String = NuxLogInForgotPasswordFragment::class.java.name
    }
}
