/*
 * Collects a phone number and message to show for the current tile's owner contact, checks them on
 * save and passes them to the presenter, which answers through the ContactTheOwnerContactView
 * methods below. The presenter is bound in onCreateView, before the layout is returned, so it has
 * this view before any click arrives. On save, the click handler reads the fields, validates the
 * phone, shows loading and calls saveOwnerContactInfo. The presenter then hides loading and either
 * marks the phone field, shows a toast or calls closeScreen. The right action-bar button logs a
 * skip and closes the screen without saving.
 */
package com.garnoto.tile.contacttheowner

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.garnoto.tile.R
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.databinding.ContactTheOwnerContactFragmentBinding
import com.garnoto.tile.premium.postpremium.setUpPostPremiumNav
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.utils.android.hyperLinkText
import com.pelsaza.utils.android.setDebouncedClickListener
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.EnumSet
import javax.inject.Inject

class ContactTheOwnerContactFragment : Hilt_ContactTheOwnerContactFragment(),
    ContactTheOwnerContactView {

    val binding by viewBinding(ContactTheOwnerContactFragmentBinding::bind)

    @Inject
    lateinit var presenter: ContactTheOwnerContactPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds against the view lifecycle rather than the fragment's, so the presenter follows
        // this view's lifetime.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        logTileEvent(presenter.tileId, "DID_REACH_ADD_CONTACT_INFO_SCREEN")
        return inflater.inflate(R.layout.contact_the_owner_contact_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        val privacyText = getString(R.string.privacy_policy)
        val text = SpannableString(privacyText)
        // This runs in onStart, so the link is set again each time the fragment starts. Only a
        // callback id equal to R.id.privacy opens the policy, and any other id is ignored.
        binding.privacy.hyperLinkText(text, R.string.privacy_policy) { id ->
            when (id) {
                R.id.privacy -> presenter.launchPrivacyPolicy()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base adds the screen to its action bar (skip) and formats it.
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        /** Save click */
        binding.saveCtaBtn.setDebouncedClickListener {
            val message = with(binding) {
                // A blank field falls back to the hint text, so an untouched field still saves the
                // hint's wording as the message.
                if (messageField.text.toString().isNullOrBlank()) {
                    messageField.hint.toString()
                } else {
                    messageField.text.toString()
                }
            }

            // The message is stored before validation, so the skip log's has_message reflects what
            // was typed even when the phone check fails.
            presenter.message = message
            val phoneNumber = binding.phoneField.text.toString()
            // Only digits count, while the raw text with its formatting is what gets saved. For
            // example, "+1 (23)" has 3 digits and is rejected, and "555-1234" has 7 and is
            // accepted.
            val phoneLength = phoneNumber.count { it.isDigit() }
            // A failed check shows the error state and returns before loading starts or any
            // request is made.
            if (phoneNumber.isNullOrBlank() || (phoneLength < 4)) {
                presenter.showInputError(true)
                return@setDebouncedClickListener
            }
            // With a null tileId the click does nothing: no loading and no save.
            presenter.tileId?.let { tileId ->
                presenter.showLoading()

                // For tag tiles the body text is replaced before the request is sent.
                if (presenter.isTagType()) {
                    presenter.showBodyForTag()
                }

                presenter.saveOwnerContactInfo(tileId, phoneNumber, message)
            }
        }
        setUpPostPremiumNav()
    }

    override fun getActionBarView() = binding.dynamicActionBar

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        with(actionBarView) {
            // Only the right button is enabled, and it serves as the skip action handled in
            // onActionBarRightClick.
            setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON))
            setBtnRightText(getString(R.string.skip))
            btnRightText.setTextColor(resources.getColor(R.color.black))
            btnRightText.setTypeface(btnRightText.typeface, Typeface.BOLD)
        }
    }

    override fun showError(e: Throwable) {
        val error = e.localizedMessage
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The presenter passes true on a 400 response or failed validation, and false after a
     * successful save, which restores the normal border.
     */
    override fun showInputError(showError: Boolean) {
        if (showError) {
            binding.missingPhone.visibility = View.VISIBLE
            binding.phoneField.background =
                activity?.getDrawable(R.drawable.cta_red_selector_stroke)
        } else {
            binding.missingPhone.visibility = View.GONE
            binding.phoneField.background =
                activity?.getDrawable(R.drawable.cto_border_selector_stroke)
        }
    }

    override fun hideLoading() {
        ViewUtils.setVisibility(View.GONE, binding.loadingLayout.root)
    }

    override fun showLoading() {
        ViewUtils.setVisibility(View.VISIBLE, binding.loadingLayout.root)
    }

    override fun showBodyForTag() {
        binding.body.text = getString(R.string.contact_owner_contact_body_for_tag)
    }

    /**
     * A post-premium set-up step (nav_post_premium): save or skip goes on to all set with the
     * step's arguments.
     */
    override fun closeScreen() {
        findNavController().navigate(R.id.nav_to_all_set, arguments)
    }

    override fun launchPrivacyPolicy() {
        val intent = Intent(requireActivity(), WebActivity::class.java)
        intent.putExtra("EXTRA_TITLE", getString(R.string.privacy_policy))
        intent.putExtra("EXTRA_URL", LocalizationUtils.getPrivacyPolicyUrl())
        startActivity(intent)
    }

    override fun onActionBarRightClick(actionBarView: DynamicActionBarView) {
        // presenter.message is only set by a save click, so skipping without one logs has_message
        // false.
        logTileEvent(presenter.tileId, "DID_TAKE_ACTION_ADD_CONTACT_INFO_SCREEN") {
            putString("action", "skip")
            putBoolean("has_message", !presenter.message.isBlank())
        }

        presenter.closeScreen()
    }
}
