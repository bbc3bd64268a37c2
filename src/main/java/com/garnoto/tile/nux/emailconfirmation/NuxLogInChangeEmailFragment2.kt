/*
 * Wires the change-email form to NuxLogInChangeEmailPresenter2. When the view is created, the
 * fragment becomes the presenter's view and passes on the required flow argument, and the email
 * field's send action calls submit. submit trims both fields, hands them to the presenter and
 * hides the keyboard. The presenter answers through the NuxChangeEmailView methods here, which
 * show toasts, mark inputs, toggle the send button or report to the host through its
 * NuxChangeEmailInteractionListener.
 */
package com.garnoto.tile.nux.emailconfirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.bratavia.berbixverify.fragments.SwitchingClickListener
import com.garnoto.tile.R
import com.garnoto.tile.databinding.NuxLoginChangeEmailFragBinding
import com.garnoto.tile.nux.shared.NuxAuthBaseFragment
import com.garnoto.tile.utils.trimWhitespace
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.GeneralUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

/**
 * The change-email screen in its second form: the send button (SwitchingClickListener 26) and the
 * keyboard's send action submit the typed email and password to [presenter].
 */
class NuxLogInChangeEmailFragment2 : NuxAuthBaseFragment(), NuxChangeEmailView {

    /**
     * Set in onAttach from the host context. The cast throws ClassCastException if the host does
     * not implement the listener.
     */
    private var interactionListener: NuxChangeEmailInteractionListener? = null

    /**
     * Not injected by this class, so it must be assigned before onViewCreated reads it, or
     * lateinit access throws.
     */
    lateinit var presenter: NuxLogInChangeEmailPresenter2

    val binding: NuxLoginChangeEmailFragBinding by viewBinding(NuxLoginChangeEmailFragBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_login_change_email_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.view = this
        // requireNotNull throws IllegalArgumentException if there is no arguments Bundle or it
        // holds no "flow" string.
        presenter.flow = requireNotNull(arguments?.getString("flow"))
        binding.btnSend.setOnClickListener(SwitchingClickListener(this, 26))
        binding.emailEditText.setOnEditorActionCallback(EditorInfo.IME_ACTION_SEND) { submit() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = context as NuxChangeEmailInteractionListener
    }

    fun submit() {
        val email = binding.emailEditText.text.trimWhitespace()
        val password = binding.passwordEditText.text.trimWhitespace()
        presenter.submit(email, password)
        // The keyboard is hidden after the presenter call, whether or not the email passed
        // validation.
        GeneralUtils.hideKeyboard(activity, binding.passwordEditText)
    }

    override fun showEmailError() {
        showInputError(binding.emailEditText)
    }

    /**
     * Does nothing on this screen.
     */
    override fun showPasswordErrorColor() = Unit

    override fun showPasswordInputError() {
        showInputError(binding.passwordEditText)
    }

    override fun onEmailUpdated(updatedEmail: String) {
        // Passes the new address to the host, if one is attached.
        interactionListener?.onEmailChangeFinished(updatedEmail)
    }

    override fun onChangeEmailFailed() {
        showToast(R.string.could_not_change_email)
    }

    override fun onEmailChanged() {
        showToast(R.string.changed_email)
    }

    override fun setupActionBar(actionBar: DynamicActionBarView) {
        // Tapping the action bar reports a finish with null in place of a new address.
        actionBar.setOnClickListener { interactionListener?.onEmailChangeFinished(null) }
    }

    override fun enableButtons() {
        // The isAdded guard leaves the button alone once the fragment is detached.
        if (isAdded) binding.btnSend.isEnabled = true
    }

    override fun disableButtons() {
        if (isAdded) binding.btnSend.isEnabled = false
    }

    override fun getLoadingLayout(): RelativeLayout = binding.loadingLayout.root

    /**
     * On this screen the main layout and the loading layout are the same view.
     */
    override fun getMainLayout(): RelativeLayout = getLoadingLayout()
}
