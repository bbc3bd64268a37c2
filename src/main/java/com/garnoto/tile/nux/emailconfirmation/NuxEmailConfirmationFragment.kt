/*
 * Binds the email-confirmation screen to its presenter. When the view is created, the fragment
 * registers itself as the presenter's view and adds the presenter's lifecycle observer. It clears
 * that view reference again in onDestroyView. The resend link and the keyboard's done action both
 * show the loading layout and hand the request to AccountDelegate, each with a listener that wraps
 * the presenter. The outcome comes back through the NuxEmailConfirmationView methods here, which
 * hide progress and toast a message. The email and flow values are read from the arguments Bundle
 * that newInstance fills.
 */
package com.garnoto.tile.nux.emailconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.Toast
import com.garnoto.tile.R
import com.garnoto.tile.databinding.NuxSignupFragEmailConfBinding
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.utils.ViewUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

/**
 * Shows the address the confirmation email went to, resends it on request and checks a typed
 * confirmation code with the account server.
 */
class NuxEmailConfirmationFragment : Hilt_NuxEmailConfirmationFragment(), NuxEmailConfirmationView {

    /**
     * Attached as this fragment's view in onViewCreated and detached in onDestroyView.
     */
    @Inject
    lateinit var presenter: NuxEmailConfirmationPresenter

    @Inject
    lateinit var accountDelegate: AccountDelegate

    private val binding by viewBinding(NuxSignupFragEmailConfBinding::bind)

    /**
     * Read from the arguments on each access and falls back to an empty string when the value is
     * missing or null. For example, newInstance(null, flow) stores null, and the prompt then shows
     * no address. requireArguments throws if no Bundle was ever set.
     */
    private val email: String
        get() = requireArguments().getString(ARG_EMAIL) ?: ""

    /**
     * Defaults to "sign_up" when no flow was given; here it is only passed to the check-code
     * listener.
     */
    private val flow: String
        get() = requireArguments().getString(ARG_FLOW) ?: "sign_up"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_signup_frag_email_conf, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before any listener can start a request, so presenter callbacks
        // reach this fragment.
        presenter.view = this
        // The observer navigates on once the account is signed in, and only while resumed.
        viewLifecycleOwner.lifecycle.addObserver(presenter.lifecycleObserver)
        // The string resource takes the address as its format argument.
        binding.emailPromptText.text = getString(R.string.description_confirm_your_email_address, email)
        binding.resendEmailText.setOnClickListener {
            // The loading layout stays visible until one of the show* callbacks below hides it.
            showProgress()
            accountDelegate.sendConfirmationEmail(email, NuxEmailConfirmationPresenterResendListener(presenter))
        }
        binding.codeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                showProgress()
                accountDelegate.sendConfirmationCode(
                    email,
                    binding.codeEditText.text.toString(),
                    NuxEmailConfirmationPresenterCheckCodeListener(flow, presenter)
                )
            }
            // Returning false leaves the action unconsumed, so TextView's default handling of the
            // done action still runs.
            false
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the presenter keeps no reference to a fragment whose view is
        // gone.
        presenter.view = null
        super.onDestroyView()
    }

    /**
     * Looked up on each call; once the view is gone it yields null, which is passed on to
     * ViewUtils.setVisibility as is.
     */
    private fun loadingLayout(): RelativeLayout? = view?.findViewById(R.id.loadingLayout)

    private fun showToast(message: Int) {
        // Skipped when the fragment is not added, because activity may be null then.
        if (isAdded) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun showProgress() {
        if (isAdded) {
            ViewUtils.setVisibility(View.VISIBLE, loadingLayout())
        }
    }

    override fun hideProgress() {
        if (isAdded) {
            ViewUtils.setVisibility(View.GONE, loadingLayout())
        }
    }

    override fun showResentEmail() {
        hideProgress()
        showToast(R.string.resent_confirmation_email)
    }

    override fun showResendFailed() {
        hideProgress()
        showToast(R.string.resend_confirmation_email_failed)
    }

    override fun goToNextStep() {
        // Both goToNextStep and navigateToNextScreen end in onEmailConfirmed; nothing happens if
        // the host is not a NuxEmailConfirmationActivity.
        navigateToNextScreen()
    }

    override fun navigateToNextScreen() {
        (activity as? NuxEmailConfirmationActivity)?.onEmailConfirmed()
    }

    override fun showCodeVerified() {
        hideProgress()
        showToast(R.string.correct_code)
    }

    override fun showNoInternet() {
        hideProgress()
        showToast(R.string.internet_down)
    }

    override fun showError() {
        hideProgress()
        showToast(R.string.request_verification_general_failure)
    }

    override fun showErrorMessage() {
        // Gives the same outcome as showError: progress hidden and the general failure toast.
        showError()
    }

    override fun showIncorrectCode() {
        hideProgress()
        showToast(R.string.incorrect_confirmation_code)
    }

    companion object {
        private const val ARG_EMAIL = "email"
        private const val ARG_FLOW = "flow"

        /**
         * The fragment's class name, available to Java callers as a static field.
         */
        @JvmField
        val TAG: String = NuxEmailConfirmationFragment::class.java.name

        /**
         * Both values are stored even when null; the email and flow getters supply the fallbacks.
         */
        @JvmStatic
        fun newInstance(email: String?, flow: String?): NuxEmailConfirmationFragment =
            NuxEmailConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMAIL, email)
                    putString(ARG_FLOW, flow)
                }
            }
    }
}
