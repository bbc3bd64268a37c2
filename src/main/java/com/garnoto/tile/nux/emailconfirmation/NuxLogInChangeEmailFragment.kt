/*
 * Shows a change-email form during login onboarding and hands the input to
 * NuxLogInChangeEmailPresenter, which calls back through the NuxChangeEmailView methods here.
 * onViewCreated attaches the presenter to this fragment, gives it the flow argument and sends a
 * screen-reached analytics event. The send button and the keyboard's send action both route to
 * changeEmail. Results go either to the host activity, which must implement
 * NuxChangeEmailInteractionListener, or to toasts. The password field is visible only when the
 * enable_password feature flag is true.
 */
package com.garnoto.tile.nux.emailconfirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.garnoto.tile.R
import com.garnoto.tile.databinding.NuxLoginChangeEmailFragBinding
import com.garnoto.tile.featureflags.NuxChangeEmailFeatureManager
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.trimWhitespace
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.utils.GeneralUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NuxLogInChangeEmailFragment : Hilt_NuxLogInChangeEmailFragment(),
    NuxChangeEmailView {

    private var interactionListener: NuxChangeEmailInteractionListener? = null

    @Inject
    lateinit var nuxLogInChangeEmailPresenter: NuxLogInChangeEmailPresenter

    @Inject
    lateinit var nuxChangeEmailFeatureManager: NuxChangeEmailFeatureManager

    val binding: NuxLoginChangeEmailFragBinding by viewBinding(NuxLoginChangeEmailFragBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_login_change_email_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        injected = true
        // requireNotNull throws IllegalArgumentException if the arguments lack a "flow" string, so
        // the screen cannot open without one.
        val flow = requireNotNull(arguments?.getString("flow"))
        nuxLogInChangeEmailPresenter.view = this
        nuxLogInChangeEmailPresenter.flow = flow
        val event = Dcs.createEvent("DID_REACH_NUX_CHANGE_EMAIL_SCREEN", "UserAction", "B")
        event.put("flow", flow)
        event.send()
        binding.btnSend.setOnClickListener { changeEmail() }
        binding.directions.text = ""
        // The keyboard's send action on the email field submits exactly as the button does.
        binding.emailEditText.setOnEditorActionCallback(EditorInfo.IME_ACTION_SEND) {
            changeEmail()
        }
        binding.passwordEditText.errorText =
            getString(
                R.string.nux_password_format_rules,
                8
            )
        // Hides the password field unless the enable_password flag is on; the password is still
        // read and passed on in changeEmail either way.
        ViewUtils.setVisible(
            nuxChangeEmailFeatureManager.getBoolean("enable_password"),
            binding.passwordEditText
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement
        // NuxChangeEmailInteractionListener.
        interactionListener = context as NuxChangeEmailInteractionListener
    }

    private fun getEmail() = binding.emailEditText.text

    private fun getPassword() = binding.passwordEditText.text

    fun changeEmail() {
        // Both values are trimmed before they reach the presenter, which decides what is valid.
        // The keyboard is hidden afterwards whatever the result.
        val email = getEmail().trimWhitespace()
        val password = getPassword().trimWhitespace()
        nuxLogInChangeEmailPresenter.changeEmailButtonClicked(email, password)
        GeneralUtils.hideKeyboard(activity, binding.passwordEditText)
    }

    override fun showEmailError() {
        showInputError(binding.emailEditText)
    }

    override fun showPasswordErrorColor() {
        // Only recolours the password error text, and does nothing while the fragment has no
        // activity.
        activity?.let {
            binding.passwordEditText.errorTextColor =
                ContextCompat.getColor(
                    it,
                    R.color.black
                )
        }
    }

    override fun showPasswordInputError() {
        showInputError(binding.passwordEditText)
    }

    override fun onEmailUpdated(updatedEmail: String) {
        // Passes the new address to the host, which ends the change-email step.
        interactionListener?.onEmailChangeFinished(updatedEmail)
    }

    override fun onChangeEmailFailed() {
        showToast(R.string.could_not_change_email)
    }

    override fun onEmailChanged() {
        showToast(R.string.changed_email)
    }

    override fun setupActionBar(actionBar: DynamicActionBarView) {
        // Does not set up the bar; it ends the step with null, so no updated email reaches the
        // host.
        interactionListener?.onEmailChangeFinished(null)
    }

    override fun enableButtons() {
        // The isAdded check keeps these calls from touching the view binding while the fragment is
        // not attached.
        if (isAdded) {
            binding.btnSend.isEnabled = true
            // Restores the keyboard send action that disableButtons removed.
            binding.emailEditText.setOnEditorActionCallback(EditorInfo.IME_ACTION_SEND) {
                changeEmail()
            }
        }
    }

    override fun disableButtons() {
        if (isAdded) {
            binding.btnSend.isEnabled = false
            // With the listener removed, the keyboard cannot submit while the button is disabled.
            binding.emailEditText.setOnEditorActionListener(null)
        }
    }

    override fun getLoadingLayout(): RelativeLayout = binding.loadingLayout.root

    /**
     * The loading layout also serves as the main layout.
     */
    override fun getMainLayout(): RelativeLayout = getLoadingLayout()

    companion object {
        // Fully qualified class name for use as a fragment tag; @JvmField exposes it to Java as a
        // static field.
        @JvmField
        val TAG: String = NuxLogInChangeEmailFragment::class.java.name
    }
}
