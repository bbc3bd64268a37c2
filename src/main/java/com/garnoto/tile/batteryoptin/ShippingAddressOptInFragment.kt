/*
 * Drives a shipping-address form screen: it forwards user actions to an injected
 * ShippingAddressOptInPresenter and implements the ShippingAddressOptInView callbacks that the
 * presenter uses to update the form. onViewCreated wires the click handlers, starts the presenter
 * with the navigation arguments, and only then lets the base class build the action bar. The
 * presenter calls back to show field errors, labels, the loading overlay and a set of modal
 * dialogs. Each dialog lives in its own nullable field, is dismissed before it is replaced, and is
 * dismissed and cleared in onDestroyView. Saving reads every field through validateAndSubmit, and
 * a failed address verification can resubmit with verification skipped.
 */
package com.garnoto.tile.batteryoptin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragShippingAddressFormBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.premium.postpremium.navigateToPostPremium
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.core.shipping.address.AdministrativeArea
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.setOnClickAction
import com.pelsaza.utils.android.views.dismissSafely
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.net.SocketException
import java.net.UnknownHostException
import javax.inject.Inject

@AndroidEntryPoint
class ShippingAddressOptInFragment : Hilt_ShippingAddressOptInFragment(), ShippingAddressOptInView {
    /**
     * This reads the view binding, so it only works while the fragment's view exists.
     */
    override fun getActionBarView(): DynamicActionBarView = binding.dynamicActionBar

    /**
     * Each dialog field holds the most recent instance so that the next show call can dismiss it
     * first and onDestroyView can tear it down. A field stays null when the fragment had no
     * context at creation time.
     */
    private var skipDialog: MaterialDialog? = null
    private var countryDropDownDialog: MaterialDialog? = null
    private var stateDropDownDialog: MaterialDialog? = null
    private var errorDialog: MaterialDialog? = null
    private var addressVerificationFailDialog: MaterialDialog? = null
    private var countryNotSupportedDialog: MaterialDialog? = null

    @Inject
    lateinit var presenter: ShippingAddressOptInPresenter

    @Inject
    lateinit var tileWebUrlProvider: TileWebUrlProvider

    /**
     * This binds the layout inflated in onCreateView. Every binding access in this class therefore
     * assumes the view is alive.
     */
    private val binding by viewBinding(FragShippingAddressFormBinding::bind)

    /**
     * Click listeners are attached before presenter.start, so every button already forwards to the
     * presenter by the time the presenter begins pushing state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.saveCtaBtn.setOnClickAction {
            validateAndSubmit(this, false)
        }
        binding.lirProgressBar.backButton.setOnClickAction {
            presenter.onActionBack()
        }
        binding.lirProgressBar.skipButton.setOnClickAction {
            presenter.onActionSkip()
        }
        binding.privacy.setOnClickAction {
            presenter.launchPrivacyPolicy()
        }
        binding.countrySelector.root.setOnClickAction {
            presenter.showCountryDropDown()
        }
        binding.administrativeAreaSelector.root.setOnClickAction {
            presenter.showPostalCodeHint()
        }
        binding.countryNotListed.setOnClickAction {
            presenter.onActionMissingCountry()
        }

        // The arguments come from the navigation Bundle. A null showProgressBar is treated as
        // false before it reaches the presenter.
        val args: ShippingAddressOptInFragmentArgs by navArgs()
        val source = args.source
        presenter.start(
            viewLifecycleOwner.lifecycle,
            this,
            source,
            args.showProgressBar ?: false,
            args.nodeId
        )
        // After the presenter has its source: the action bar is formatted by it.
        super.onViewCreated(view, savedInstanceState)
        // This check runs on every onViewCreated, including when the view is recreated. For
        // ACTIVATION or WELCOME_SCREEN entry, the post-premium navigation starts right after the
        // form is set up.
        if (source == EntryScreen.ACTIVATION || source == EntryScreen.WELCOME_SCREEN) {
            navigateToPostPremium(null)
        }
    }

    /**
     * The action-bar Skip text leads to the same presenter call as the progress bar's skip button.
     */
    override fun onActionBarRightClick(actionBarView: DynamicActionBarView) {
        presenter.onActionSkip()
    }

    /**
     * This only reveals the progress header and back button. The skip button and step icons keep
     * whatever state they had before.
     */
    override fun showLoading() {
        binding.lirProgressBar.rootLayout.visibility = View.VISIBLE
        binding.lirProgressBar.backButton.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the back button's space in the layout, so the header does not shift. The
     * three icons switch to their checked or selected drawables.
     */
    override fun hideProgress() {
        binding.lirProgressBar.skipButton.visibility = View.VISIBLE
        binding.lirProgressBar.progressBarContainer.visibility = View.VISIBLE
        binding.lirProgressBar.rootLayout.visibility = View.VISIBLE
        binding.lirProgressBar.backButton.visibility = View.INVISIBLE
        binding.lirProgressBar.protectIcon.setImageResource(R.drawable.ic_protect_checked)
        binding.lirProgressBar.smartAlertIcon.setImageResource(R.drawable.ic_sa_checked)
        binding.lirProgressBar.addressIcon.setImageResource(R.drawable.ic_topbar_address_selected)
    }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setActionBarTitle(getString(R.string.obj_details_lir_protected_unknown))
        // The action bar is visible only for activation entry. Otherwise it is GONE, so
        // onActionBarRightClick can only fire in that flow.
        if (presenter.source == EntryScreen.ACTIVATION) {
            actionBarView.visibility = View.VISIBLE
            actionBarView.formatActionBar(ActionBarBaseFragment.ACTION_BAR_FORMAT)
            val skip = getString(R.string.skip)
            actionBarView.setBtnRightText(skip)
        } else {
            actionBarView.visibility = View.GONE
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_shipping_address_form, container, false)
    }

    /**
     * Every dialog is dismissed and its field nulled, so no dialog, or lambda that captures the
     * binding, outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        addressVerificationFailDialog?.dismissSafely()
        skipDialog?.dismissSafely()
        countryDropDownDialog?.dismissSafely()
        stateDropDownDialog?.dismissSafely()
        errorDialog?.dismissSafely()
        countryNotSupportedDialog?.dismissSafely()
        addressVerificationFailDialog = null
        skipDialog = null
        countryDropDownDialog = null
        stateDropDownDialog = null
        errorDialog = null
        countryNotSupportedDialog = null
    }

    /**
     * This shows the progress header with the skip button. The back button is left as it was.
     */
    override fun showSubmitting() {
        binding.lirProgressBar.rootLayout.visibility = View.VISIBLE
        binding.lirProgressBar.skipButton.visibility = View.VISIBLE
    }

    /**
     * title is a string resource id that is resolved here, not literal text.
     */
    override fun showTitle(title: Int) {
        binding.title.text = getString(title)
    }

    override fun showErrorMessage(message: Int) {
        binding.errorMessage.text = getString(message)
    }

    /**
     * This undoes showFieldError for all seven fields: it hides every "missing" label and restores
     * the normal stroke background on each input.
     */
    override fun showSaveSuccess() {
        ViewUtils.setVisibility(
            View.GONE,
            binding.missingFirstName,
            binding.missingLastName,
            binding.missingAddress,
            binding.missingCountry,
            binding.missingCity,
            binding.missingPostalCode,
            binding.missingAdministrativeArea
        )
        binding.firstNameField.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
        binding.lastNameField.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
        binding.addressLine1Field.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
        binding.countrySelector.root.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
        binding.cityField.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
        binding.postalCodeField.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
        binding.administrativeAreaSelector.root.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.cta_border_selector_stroke
        )
    }

    /**
     * Each call marks exactly one field. Several invalid fields need one call each, and the red
     * marks remain until showSaveSuccess resets them.
     */
    override fun showFieldError(field: ErrorField) {
        when (field) {
            ErrorField.FIRST_NAME -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingFirstName)
                binding.firstNameField.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
            ErrorField.LAST_NAME -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingLastName)
                binding.lastNameField.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
            ErrorField.ADDRESS -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingAddress)
                binding.addressLine1Field.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
            ErrorField.COUNTRY -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingCountry)
                binding.countrySelector.root.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
            ErrorField.CITY -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingCity)
                binding.cityField.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
            ErrorField.POSTAL_CODE -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingPostalCode)
                binding.postalCodeField.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
            ErrorField.ADMINISTRATIVE_AREA -> {
                ViewUtils.setVisibility(View.VISIBLE, binding.missingAdministrativeArea)
                binding.administrativeAreaSelector.root.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cta_red_selector_stroke
                )
            }
        }
    }

    /**
     * This hides the loading overlay that showVerifying shows. The field error marks are left
     * untouched.
     */
    override fun clearErrors() {
        ViewUtils.setVisibility(View.GONE, binding.loadingLayout.root)
    }

    override fun showVerifying() {
        ViewUtils.setVisibility(View.VISIBLE, binding.loadingLayout.root)
    }

    /**
     * The previous dialog is closed first so two verification prompts never stack. The dialog
     * cannot be cancelled, so the user must pick a button.
     */
    override fun showNotVerified() {
        addressVerificationFailDialog?.dismiss()
        addressVerificationFailDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                title(R.string.shipping_address_verification_fail_dialog_title)
                message(R.string.shipping_address_verification_fail_dialog_body)
                // Proceed reports "proceed" and then resubmits the current field text with
                // skipVerify true, which sends the same form again without verification.
                positiveButton(R.string.proceed) { dialog ->
                    dialog.dismiss()
                    presenter.onActionAddressVerifyFail("proceed")
                    // this@ShippingAddressOptInFragment is needed because inside apply, this
                    // refers to the MaterialDialog.
                    validateAndSubmit(this@ShippingAddressOptInFragment, true)
                }
                // Cancel reports "cancel" and leaves the form as filled, so the user can edit and
                // save again.
                negativeButton(R.string.cancel) { dialog ->
                    presenter.onActionAddressVerifyFail("cancel")
                    dialog.dismiss()
                }
                cancelable(false)
            }
        }
        addressVerificationFailDialog?.show()
    }

    /**
     * The generated navToAllSet direction carries the entry screen, node id and addressAdded flag
     * to the next destination. The first argument is passed as false.
     */
    override fun showEntryScreen(screen: EntryScreen, nodeId: String?, addressAdded: Boolean) {
        val action =
            ShippingAddressOptInFragmentDirections.navToAllSet(
                false,
                screen,
                nodeId,
                addressAdded
            )
        findNavController().navigate(action)
    }

    /**
     * If the back stack has nothing to pop, this falls back to finishing the hosting activity. The
     * screen argument is not read here.
     */
    override fun showEntryDetails(screen: EntryScreen) {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * This fills the country picker: it uses the country title and writes into binding.countrySelector.selectorText. The
     * presenter gets the position in areas plus the current name and address text.
     */
    override fun showAdministrativeAreas(areas: ArrayList<AdministrativeArea>) {
        countryDropDownDialog?.dismiss()
        countryDropDownDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                title(R.string.add_shipping_address_country_selector_title)
                // The list items are built from areas in the same order, so the callback index
                // points straight back into areas. For example, tapping the third name gives index
                // 2, which is areas[2].
                listItems(items = areas.map { area -> area.name }) { _, index, _ ->
                    binding.countrySelector.selectorText.isSingleLine = true
                    binding.countrySelector.selectorText.ellipsize = TextUtils.TruncateAt.END
                    binding.countrySelector.selectorText.text = areas[index].name
                    // The field values are read at tap time, so the presenter receives whatever
                    // the user has typed so far, along with the chosen index.
                    presenter.onActionCountryUpdate(
                        index,
                        binding.firstNameField.text.toString(),
                        binding.lastNameField.text.toString(),
                        binding.addressLine1Field.text.toString(),
                        binding.addressLine2Field.text.toString()
                    )
                }
                cancelable(false)
            }
        }
        countryDropDownDialog?.show()
    }

    /**
     * This shows the dialog most recently built by showAddressLabels. If that call had no states
     * or no context, the field is null and nothing appears.
     */
    override fun showPostalCodeHint() {
        stateDropDownDialog?.show()
    }

    override fun showAddressLabels(
        stateLabel: StateLabel,
        states: ArrayList<AdministrativeArea>,
        postalCodeLabel: PostalCodeLabel
    ) {
        // This sets the administrative-area hint. Only PROVINCE also touches the postal code hint,
        // and the block below overrides that unless the label is NONE.
        when (stateLabel) {
            StateLabel.STATE -> {
                binding.administrativeAreaSelector.selectorText.setHint(R.string.add_shipping_address_state)
            }
            StateLabel.PROVINCE -> {
                binding.administrativeAreaSelector.selectorText.setHint(R.string.add_shipping_address_province)
                binding.postalCodeField.hint = getString(R.string.add_shipping_address_postalcode)
            }
            StateLabel.COUNTY -> {
                binding.administrativeAreaSelector.selectorText.setHint(R.string.add_shipping_address_country)
            }
            StateLabel.REGION -> {
                binding.administrativeAreaSelector.selectorText.setHint(R.string.add_shipping_address_region)
            }
        }
        // A null or empty list hides binding.administrativeAreaSelector.root, whose click is the only caller of
        // showPostalCodeHint.
        if (!states.isNullOrEmpty()) {
            binding.administrativeAreaSelector.root.visibility = View.VISIBLE
            // The old state dialog is dismissed before a new one is built for the new list, so
            // stale choices from a previous country cannot be shown.
            stateDropDownDialog?.dismiss()
            stateDropDownDialog = context?.let {
                val titleRes = when (stateLabel) {
                    StateLabel.STATE -> R.string.add_shipping_address_state_selector_title
                    StateLabel.PROVINCE -> R.string.add_shipping_address_province_selector_title
                    StateLabel.COUNTY -> R.string.add_shipping_address_country_selector_title
                    StateLabel.REGION -> R.string.add_shipping_address_region_selector_title
                }
                MaterialDialog(it, ModalDialog).apply {
                    title(titleRes)
                    // item is the tapped name and is written as is, while index is reported
                    // against states. For example, the first entry gives index 0.
                    listItems(items = states.map { area -> area.name }) { _, index, item ->
                        binding.administrativeAreaSelector.selectorText.isSingleLine = true
                        binding.administrativeAreaSelector.selectorText.ellipsize = TextUtils.TruncateAt.END
                        binding.administrativeAreaSelector.selectorText.text = item
                        presenter.onActionAdministrativeAreaUpdate(index)
                    }
                    cancelable(false)
                }
            }
        } else {
            binding.administrativeAreaSelector.root.visibility = View.GONE
        }

        // This block runs after the when above, so it overrides the hint PROVINCE sets on
        // binding.postalCodeField whenever the label isn't NONE. NONE hides binding.postalCodeField entirely.
        if (postalCodeLabel != PostalCodeLabel.NONE) {
            binding.postalCodeField.visibility = View.VISIBLE
            // ZIP selects the zip-code hint. Every other label except NONE selects the postal-code
            // hint.
            val hint = if (postalCodeLabel == PostalCodeLabel.ZIP) {
                R.string.add_shipping_address_zip_code
            } else {
                R.string.add_shipping_address_postalcode
            }
            binding.postalCodeField.setHint(hint)
        } else {
            binding.postalCodeField.visibility = View.GONE
        }
    }

    /**
     * cancelable(true) lets back or an outside tap dismiss the dialog without calling
     * onActionMissCountryDialogClose. Only the close button's click reports the close.
     */
    override fun showSkipped() {
        countryNotSupportedDialog?.dismiss()
        countryNotSupportedDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                // customView must be set before getCustomView below, which looks up the close
                // button inside that inflated layout.
                customView(R.layout.dialog_opt_in_country_not_supported, null, false)
                cancelable(true)
                getCustomView().findViewById<View>(R.id.dialog_close_btn).setOnClickListener {
                    handleUnsupportedCountryClose(this@ShippingAddressOptInFragment, this)
                }
            }
        }
        countryNotSupportedDialog?.show()
    }

    /**
     * Yes reports onActionSkipCancel and Cancel reports onActionSkipContinue. Both then dismiss
     * the dialog, and it cannot be cancelled any other way.
     */
    override fun showCancelled() {
        skipDialog?.dismiss()
        skipDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                title(R.string.are_you_sure)
                message(R.string.add_shipping_address_skip_dialog_content)
                positiveButton(R.string.yes) { dialog ->
                    presenter.onActionSkipCancel()
                    dialog.dismiss()
                }
                negativeButton(R.string.cancel) { dialog ->
                    presenter.onActionSkipContinue()
                    dialog.dismiss()
                }
                cancelable(false)
            }
        }
        skipDialog?.show()
    }

    /**
     * Country and administrative area are written into the selector texts, which validateAndSubmit
     * later reads back as plain strings.
     */
    override fun showAddress(address: ShippingAddressInfo) {
        binding.firstNameField.setText(address.firstName)
        binding.lastNameField.setText(address.lastName)
        binding.lastNameField.setText(address.lastName)
        binding.addressLine1Field.setText(address.addressLine1)
        binding.addressLine2Field.setText(address.addressLine2)
        binding.countrySelector.selectorText.setText(address.country)
        binding.administrativeAreaSelector.selectorText.setText(address.administrativeArea)
        binding.postalCodeField.setText(address.zipCode)
        binding.cityField.setText(address.city)
    }

    override fun launchPrivacyPolicy() {
        // The URL comes from the provider using the given key. ACTION_VIEW hands it to whatever
        // app handles that URI.
        val privacyScreen = tileWebUrlProvider.privacyUrl("premium-batteryshipping_privacypolicy")
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(privacyScreen))
        startActivity(i)
    }

    override fun showError(error: Throwable) {
        // UnknownHostException and SocketException, including subclasses, map to the no-internet
        // strings. Any other throwable, for example an IllegalStateException, gets the generic
        // title and body.
        val (title, message) = when (error) {
            is UnknownHostException, is SocketException -> Pair(
                R.string.no_internet,
                R.string.check_your_internet
            )
            else -> Pair(R.string.something_went_wrong, R.string.lir_error_no_network_body)
        }
        // show() runs inside apply, so the dialog appears as soon as it is built. There is no
        // separate show call afterwards, unlike the other dialogs.
        errorDialog?.dismiss()
        errorDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                title(title)
                message(message)
                positiveButton(R.string.ok) { dialog -> dialog.dismiss() }
                cancelable(false)
                show()
            }
        }
    }

    /**
     * These helpers take the fragment explicitly and reach its presenter and binding through it,
     * so they work both from button clicks and from dialog callbacks.
     */
    companion object {
        // Reads the form fields and hands them to the presenter for validation and submission.
        private fun validateAndSubmit(fragment: ShippingAddressOptInFragment, skipVerify: Boolean) {
            val presenter = fragment.presenter
            val firstName = fragment.binding.firstNameField.text.toString()
            val lastName = fragment.binding.lastNameField.text.toString()
            val addressLine1 = fragment.binding.addressLine1Field.text.toString()
            val addressLine2 = fragment.binding.addressLine2Field.text.toString()
            // Country and region are taken from the selector texts, meaning whatever a picker or
            // showAddress last wrote, not text the user typed.
            val country = fragment.binding.countrySelector.selectorText.text.toString()
            val city = fragment.binding.cityField.text.toString()
            val postalCode = fragment.binding.postalCodeField.text.toString()
            val region = fragment.binding.administrativeAreaSelector.selectorText.text.toString()

            // skipVerify is passed through unchanged. It is false from the save button and true
            // from the verification-failure dialog's proceed button.
            presenter.onActionSave(
                firstName,
                lastName,
                addressLine1,
                addressLine2,
                country,
                city,
                postalCode,
                region,
                skipVerify
            )
        }

        /**
         * The presenter is notified before the dialog is dismissed. This path runs only from the
         * dialog's close button.
         */
        private fun handleUnsupportedCountryClose(
            fragment: ShippingAddressOptInFragment,
            materialDialog: MaterialDialog
        ) {
            fragment.presenter.onActionMissCountryDialogClose()
            materialDialog.dismiss()
        }
    }
}
