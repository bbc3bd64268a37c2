/*
 * Shows the email and password sign-in screen and passes every user action to
 * NuxLogInEnterCredsPresenter. The presenter calls back through the NuxLogInEnterCredsView methods
 * here to toggle progress, buttons and dialogs. The presenter's view is set in onViewCreated. In
 * onDestroyView it is cleared, along with the presenter's node repository listener and any pending
 * handler callbacks. The global layout listener is attached only between onStart and onStop, and
 * the last dialog shown is kept so onDestroy can dismiss it.
 */
package com.garnoto.tile.nux.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.databinding.NuxLoginFragBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.utils.trimWhitespace
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.utils.GeneralUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

class NuxLogInEnterCredsFragment : Hilt_NuxLogInEnterCredsFragment(), NuxLogInEnterCredsView {
    @Inject
    lateinit var logInEnterCredsPresenter: NuxLogInEnterCredsPresenter
    /**
     * Binding to the nux_login_frag layout, which onCreateView inflates without attaching it to
     * the container.
     */
    private val binding by viewBinding(NuxLoginFragBinding::bind)

    // Keeps the sign-in button in view when the keyboard resizes the layout
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.scrollViewNuxLogin.smoothScrollTo(0, binding.signInCta.bottom)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_login_frag, container, false)

    public override fun onDestroy() {
        // Dismisses the stored dialog so it is not left showing after the fragment is destroyed.
        currentDialog?.run { if (isShowing) dismiss() }
        super.onDestroy()
    }

    public override fun onDestroyView() {
        // Detaches the presenter. Unregistering the sync listener and clearing the handler drops
        // any queued onLoginDeviceSyncFinish. A null view turns the presenter's later view?. calls
        // into no-ops.
        logInEnterCredsPresenter.let {
            it.nodeRepositoryObserver.unregisterListener(it.nodeRepositoryListener)
            it.uiHandler.removeCallbacksAndMessages(null)
            it.view = null
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The scroll target is read from signInCta.bottom again on every layout pass, so it
        // follows any layout change while the fragment is started.
        binding.scrollViewNuxLogin.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        binding.scrollViewNuxLogin.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logInEnterCredsPresenter.view = this
        Dcs.createEvent("DID_REACH_NUX_SIGN_IN_SCREEN", "UserAction", "B").send()
        binding.continueWithFacebookCta.root.setOnClickListener { logInEnterCredsPresenter.onFacebookLoginClicked() }
        binding.signInCta.setOnClickListener { onLogInPressed() }
        // The keyboard Done action on the password field submits the form just like the sign-in
        // button.
        binding.passwordEditText.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) {
            onLogInPressed()
        }
        binding.txtForgotPassword.setOnClickListener { listener?.showForgotPasswordFragment() }
    }

    override fun onNavigateBack() {
        listener?.onBackPressed()
    }

    fun onLogInPressed() {
        // Both fields are trimmed before the presenter sees them, and the keyboard is hidden only
        // after the request has been handed off.
        val email = binding.emailEditText.text.trimWhitespace()
        val password = binding.passwordEditText.text.trimWhitespace()
        logInEnterCredsPresenter.onLogInPressed(email, password)
        GeneralUtils.hideKeyboard(activity, binding.passwordEditText)
    }

    /**
     * The main layout and the loading layout are the same view.
     */
    override fun getMainLayout(): RelativeLayout = getLoadingLayout()

    override fun getLoadingLayout(): RelativeLayout {
        return binding.loadingLayout.rootLayout
    }

    override fun disableButtons() {
        // Guarded by isAdded because the presenter calls these methods from asynchronous login
        // results.
        if (isAdded) {
            binding.signInCta.isEnabled = false
            binding.continueWithFacebookCta.root.isEnabled = false
            // Removing the editor action stops Done from resubmitting while a login is in flight.
            // enableButtons installs the same callback again.
            binding.passwordEditText.setOnEditorActionListener(null)
        }
    }

    override fun enableButtons() {
        if (isAdded) {
            binding.signInCta.isEnabled = true
            binding.continueWithFacebookCta.root.isEnabled = true
            binding.passwordEditText.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) {
                onLogInPressed()
            }
        }
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_BUTTONS)
        actionBarView.visibility = View.VISIBLE
        actionBarView.setActionBarTitle(
            getString(R.string.nux_sign_in)
        )
        actionBarView.elevation = 0.toFloat()
    }

    override fun showNoEmailDialog() {
        showNoEmailDialogHelper {
            // Routed through presenter.view, so confirming does nothing once onDestroyView has
            // cleared the view.
            logInEnterCredsPresenter.view?.onNoEmailDialogConfirmed()
        }
    }

    override fun showSendConfirmationEmailDialog(email: String) {
        if (isAdded) {
            context?.let { context ->
                MaterialDialog(context, ModalDialog).apply {
                    title(R.string.account_needs_confirmation)
                    message(R.string.account_needs_confirmation_message)
                    positiveButton(R.string.resend_email) {
                        logInEnterCredsPresenter.resendConfirmationEmail(email)
                    }
                    negativeButton(R.string.ok)
                }.run { show(); currentDialog = this }
            }
        }
    }

    override fun showUnverifiedAccountDialog(email: String) {
        // The first lambda opens the create-password dialog for the same email, and the second
        // navigates back.
        showUnverifiedAccountDialogHelper(email, { logInEnterCredsPresenter.view?.showCreatePasswordDialog(email) }) {
            logInEnterCredsPresenter.view?.onNavigateBack()
        }
    }

    override fun showCreatePasswordDialog(email: String) {
        // The entered password goes to onSetPassword, which validates it before any request is
        // made.
        showEnterPasswordDialogHelper(email) { password: String -> logInEnterCredsPresenter.onSetPassword(email, password) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the Facebook manager, so the Facebook login
        // started in onFacebookLoginClicked can finish.
        logInEnterCredsPresenter.facebookManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmField
        val logTag: String = NuxLogInEnterCredsFragment::class.java.name
    }
}
