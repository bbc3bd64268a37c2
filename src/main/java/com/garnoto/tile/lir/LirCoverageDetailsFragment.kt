/*
 * Shows a coverage-details form (category, brand, price and email) and passes every user action to
 * an injected presenter. The presenter calls back through the view methods to switch visibility,
 * fill fields and open dialogs. onViewCreated wires the click and text listeners, binds the
 * presenter to the view lifecycle, and then copies the navigation arguments into it. Validation
 * errors arrive one field at a time through showErrorRegistration, and any edit to brand or price
 * clears all of them through a shared text watcher. Three nullable dialog fields each hold the
 * current dialog of their kind, so a new dialog replaces the old one.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirCoverageDetailsFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.premium.postpremium.handleCustomOnBackPressed
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.android.boldify
import com.pelsaza.utils.android.setOnSingleClickListener
import com.pelsaza.utils.android.setTermsConditions
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_LirCoverageDetailsFragment as a subclass of ActionBarBaseFragment, and this
 * class extends that generated class.
 */
@AndroidEntryPoint(ActionBarBaseFragment::class)
class LirCoverageDetailsFragment : Hilt_LirCoverageDetailsFragment(),
    LirCoverageDetailsView {

    /**
     * The delegate binds the root view that onCreateView already inflated. It does not inflate
     * anything itself, which is why onCreateView inflates the layout directly.
     */
    private val binding by viewBinding(LirCoverageDetailsFragmentBinding::bind)

    @Inject
    lateinit var presenter: LirCoverageDetailsPresenter
    /**
     * showRetry uses lirBackDialog, showPhotoPicker uses actionErrorDialog and showNoCoverage uses
     * archetypeDialog. Each of these dismisses the previous dialog before storing a new one.
     */
    private var lirBackDialog: MaterialDialog? = null
    private var actionErrorDialog: MaterialDialog? = null
    private var archetypeDialog: MaterialDialog? = null

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    /**
     * Applies the default format, makes the bar visible and sets the title from a string resource.
     */
    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        with(actionBarView) {
            formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
            visibility = View.VISIBLE
            setActionBarTitle(getString(R.string.prem_feature_protect))
        }
    }

    /**
     * The action-bar back button goes to the same presenter handler as system back, which
     * onViewCreated registers through handleCustomOnBackPressed.
     */
    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    /**
     * Switches between the category selector and the read-only category value, shows the cancel
     * button only when the source screen is WhatHappened, and reveals the form. It then opens a
     * no-network error dialog.
     */
    override fun showPhotoPicker() {
        // Example: for Partner, isNonPartner is false, so the selector and photoMatch are hidden
        // and categoryValue is shown.
        val isNonPartner = presenter.getSetUpType() == SetUpType.NonPartner
        ViewUtils.setVisible(isNonPartner, binding.categorySelector.root, binding.photoMatch)
        ViewUtils.setVisible(!isNonPartner, binding.categoryValue)
        val sourceLirScreenId = presenter.sourceLirScreenId
        ViewUtils.setVisible(sourceLirScreenId == LirScreenId.WhatHappened, binding.cancelCtaBtn)
        ViewUtils.setVisibility(View.VISIBLE, binding.reminder, binding.dynamicActionBar, binding.include.root, binding.email, binding.emailField, binding.details, binding.category, binding.dynamicActionBar, binding.brand, binding.price, binding.priceMax,
            binding.brandField, binding.priceField, binding.submit)
        setProgressVisible(presenter.showEmailChange)
        // If the fragment has no context, no dialog is built and the field becomes null.
        actionErrorDialog?.dismiss()
        val dialog = context?.let {
            MaterialDialog(it).apply {
                title(R.string.something_went_wrong)
                message(R.string.lir_error_no_network_body)
                positiveButton(R.string.ok) { it.dismiss() }
                // The dialog cannot be cancelled, so only the OK button closes it.
                cancelable(false)
                show()
            }
        }
        actionErrorDialog = dialog
    }

    /**
     * Builds the reminder paragraph by putting three strings into a format string. It bolds the
     * reminder part and makes the FAQ and privacy parts clickable, with each routed to the
     * presenter. It changes no visibility.
     */
    override fun showProgress() {
        val reminder = getString(R.string.lir_reminder)
        val forMoreQuestion = getString(R.string.lir_for_more_question)
        val coverage = getString(R.string.lir_coverage_details_privacy)
        val formatedTextRegistration = getString(R.string.lir_coverage_details_reminder, reminder, forMoreQuestion, coverage)

        // The same spannable goes to all three helper calls, so their spans are applied to one
        // text.
        val registrationTnc = SpannableString(formatedTextRegistration)
        binding.reminder.apply {
            boldify(registrationTnc, reminder)
            setTermsConditions(registrationTnc, R.string.lir_for_more_question) {
                presenter.onActionFaq()
            }
            setTermsConditions(registrationTnc, R.string.lir_coverage_details_privacy) {
                presenter.onActionPrivacy()
            }
        }
    }

    /**
     * Shows the loading layout and hides every form view, including the action bar.
     */
    override fun hideProgress() {
        ViewUtils.setVisibility(View.VISIBLE, binding.loadingLayout.root)
        ViewUtils.setVisibility(View.GONE, binding.reminder, binding.dynamicActionBar, binding.details, binding.include.root, binding.email, binding.changeEmail, binding.emailField, binding.category, binding.dynamicActionBar, binding.categorySelector.root, binding.brandField,
            binding.submit, binding.photoMatch, binding.priceField, binding.categoryValue, binding.brand, binding.price, binding.priceMax, binding.cancelCtaBtn)
    }

    /**
     * Undoes only the loading layout and the action bar. The form stays hidden until
     * showPhotoPicker reveals it.
     */
    override fun finishScreen() {
        ViewUtils.setVisibility(View.GONE, binding.loadingLayout.root)
        ViewUtils.setVisibility(View.VISIBLE, binding.dynamicActionBar)
    }

    override fun setPhotoEnabled(isEnabled: Boolean) {
        // INVISIBLE keeps the button's layout space, while GONE, used elsewhere in this class,
        // removes it.
        if (isEnabled) binding.cancelCtaBtn.visibility = View.VISIBLE
        else binding.cancelCtaBtn.visibility = View.INVISIBLE
    }

    override fun loadImage(requester: ImageRequester?, imageUrl: String) {
        // The safe call leaves the icon unchanged when requester is null.
        requester?.into(binding.include.imgTileIcon, null)
    }

    override fun showSetUpType(setUp: SetUpType) {
        // Every type except Partner takes the non-partner branch here.
        val isNonPartner = setUp != SetUpType.Partner
        if (!isNonPartner) {
            ViewUtils.setVisible(false, binding.photoMatch, binding.categorySelector.root, binding.include.iconUploadPhoto)
            binding.categoryValue.visibility = View.VISIBLE
            // Zero resource IDs clear all four compound drawables of the brand field before
            // editing is disabled.
            binding.brandField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.brandField.isEnabled = false
        } else {
            ViewUtils.setVisible(true, binding.photoMatch, binding.categorySelector.root, binding.include.iconUploadPhoto)
            binding.categoryValue.visibility = View.GONE
        }
    }

    /**
     * The category is written to both the selector and the read-only value, so whichever one is
     * visible shows it.
     */
    override fun showCoverageDetails(category: String, brand: String, price: String, setUpType: SetUpType) {
        binding.categorySelector.category.
        text = category
        binding.categoryValue.text = category
        if (setUpType == SetUpType.NonPartner) {
            binding.brandField.background = AppCompatResources.getDrawable(requireContext(), R.drawable.lir_claim_gray_underline)
        }
        // setText fires nameWatcher, which onViewCreated registers before the presenter is bound.
        // Filling these fields therefore also clears errors and enables submit.
        binding.brandField.setText(brand)
        binding.priceField.setText(price)
    }

    override fun hideDetails() {
        GeneralUtils.hideKeyboard(context, binding.brandField)
        GeneralUtils.hideKeyboard(context, binding.priceField)
    }

    override fun showUnavailable() {
        // Its only effect is to enable the submit button.
        binding.submit.isEnabled = true
    }

    override fun showMessage(email: String) {
        binding.emailField.text = email
    }

    override fun showTitle(title: String) {
        binding.priceMax.text = getString(R.string.lir_registration_max_payout, title)
    }

    /**
     * Lists the category names for tileId, using an empty string when tileId is null. The same
     * list goes to the selection callback, so a chosen index maps back to its name.
     */
    override fun showNoCoverage() {
        archetypeDialog?.dismiss()
        val dialog = context?.let {
            val list = presenter.lirManager.getArchetypeDisplayNames(presenter.tileId.orEmpty())
            MaterialDialog(it).listItems(items = list, selection = createArchetypeDropDownDialog(list))
        }
        archetypeDialog = dialog
        dialog?.show()
    }

    override fun showArchetype(archetype: Archetype?) {
        // The error icon and text are visible exactly when archetype is non-null, and the text
        // comes from the archetype's label.
        ViewUtils.setVisible((archetype != null), binding.categoryErrorIcon, binding.categorySelectorError)
        if (archetype != null) {
            binding.categorySelectorError.text =
                getString(archetype.labelResId)
        }
    }

    /**
     * Opens a confirmation dialog: yes calls onActionSkipConfirm and no calls onActionSkipCancel,
     * each after dismissing the dialog.
     */
    override fun showRetry() {
        lirBackDialog?.dismiss()
        val dialog = context?.let {
            MaterialDialog(it).apply {
                title(R.string.are_you_sure)
                message(R.string.lir_claim_confirmation_are_your_sure_dialog_body)
                positiveButton(R.string.yes) { dialog ->
                    dialog.dismiss()
                    presenter.onActionSkipConfirm()
                }
                negativeButton(R.string.no) { dialog ->
                    dialog.dismiss()
                    presenter.onActionSkipCancel()
                }
            }
        }
        lirBackDialog = dialog
        dialog?.show()
    }

    override fun setProgressVisible(visibility: Boolean) {
        ViewUtils.setVisible(visibility, binding.changeEmail)
    }

    /**
     * visibility is a View constant. Each call sets the submit state, so the last call in a
     * sequence decides it. Example: nameWatcher's four GONE calls leave submit enabled.
     */
    override fun showErrorRegistration(visibility: Int, vew: ErrorRegistrationVew) {
        when (vew) {
            ErrorRegistrationVew.CATEGORY -> {
                ViewUtils.setVisibility(visibility, binding.categoryErrorIcon, binding.categorySelectorError)
                if (visibility == View.VISIBLE) {
                    // The red stroke is set only when showing; a GONE call leaves the current
                    // background as it is.
                    binding.categorySelector.root.background = AppCompatResources.getDrawable(requireContext(), R.drawable.cta_red_selector_stroke)
                }
            }
            ErrorRegistrationVew.BRAND -> {
                ViewUtils.setVisibility(visibility, binding.brandSelectorError)
                // Hiding the error restores the gray underline only for NonPartner; other types
                // keep their current background.
                if (visibility == View.VISIBLE)
                    binding.brandField.background = AppCompatResources.getDrawable(requireContext(), R.drawable.lir_claim_red_underline)
                else if (presenter.getSetUpType() == SetUpType.NonPartner)
                    binding.brandField.background = AppCompatResources.getDrawable(requireContext(), R.drawable.lir_claim_gray_underline)
            }
            ErrorRegistrationVew.PRICE -> {
                // The max-payout hint and the price error swap, so exactly one of them is visible.
                ViewUtils.setVisible((visibility == View.GONE), binding.priceMax)
                ViewUtils.setVisibility(visibility, binding.priceSelectorError)
                if (visibility == View.VISIBLE)
                    binding.priceField.background = AppCompatResources.getDrawable(requireContext(), R.drawable.lir_claim_red_underline)
                else
                    binding.priceField.background = AppCompatResources.getDrawable(requireContext(), R.drawable.lir_claim_gray_underline)
            }
            else -> Unit
        }
        binding.submit.isEnabled = visibility == View.GONE
    }

    /**
     * Shared by the brand and price fields. After each edit it enables submit and hides all four
     * field errors through presenter.view, which does nothing while view is null.
     */
    private val nameWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.apply {
                view?.showUnavailable()
                view?.showErrorRegistration(View.GONE, ErrorRegistrationVew.CATEGORY)
                view?.showErrorRegistration(View.GONE, ErrorRegistrationVew.BRAND)
                view?.showErrorRegistration(View.GONE, ErrorRegistrationVew.DESCRIPTION)
                view?.showErrorRegistration(View.GONE, ErrorRegistrationVew.PRICE)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lir_coverage_details_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs is lazy, so the arguments are read only when the presenter fields are assigned
        // below.
        val args by navArgs<LirCoverageDetailsFragmentArgs>()
        binding.submit.setOnSingleClickListener {
            // Sends the selector's text. In the partner flow, that text is the category that
            // showCoverageDetails wrote there.
            presenter.onActionSubmit(
                binding.categorySelector.category.text.toString(),
                binding.brandField.text.toString(),
                binding.priceField.text.toString()
            )
        }
        binding.categorySelector.root.setOnSingleClickListener {
            // Goes through presenter.view, so the click does nothing if the presenter holds no
            // view.
            presenter.view?.showNoCoverage()
        }
        binding.include.root.setOnSingleClickListener {
            presenter.onActionEditPhoto()
        }
        binding.cancelCtaBtn.setOnSingleClickListener {
            presenter.onActionCancel()
        }
        binding.brandField.addTextChangedListener(nameWatcher)
        binding.priceField.addTextChangedListener(nameWatcher)
        binding.changeEmail.setOnClickListener {
            presenter.onActionChangeEmail()
        }
        // The presenter is bound first and the navigation arguments are copied in afterwards.
        // showEmailChangeBasedOnConditions runs only after all five have been set.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        presenter.apply {
            tileId = args.nodeId
            coverageInfo = args.coverageInfo
            whatHappenedInfo = args.lostInfo
            sourceLirScreenId = args.source
            claimId = args.claimApplicationUuid
            showEmailChangeBasedOnConditions()
        }
        handleCustomOnBackPressed { presenter.onActionBack() }
    }

    override fun onResume() {
        super.onResume()
        presenter.apply {
            // getUser runs on every resume while facebookManager reports no login.
            if (!facebookManager.isFacebookLoggedIn()) getUser()
        }
    }

    override fun onDestroyView() {
        // Dismisses and releases the back and category dialogs along with the view.
        // actionErrorDialog is not touched here.
        super.onDestroyView()
        lirBackDialog?.dismiss()
        lirBackDialog = null
        archetypeDialog?.dismiss()
        archetypeDialog = null
    }

    /**
     * Builds the list-selection callback. categories must be the list shown in the dialog, because
     * index is used to look up the chosen name in it.
     */
    private fun createArchetypeDropDownDialog(categories: List<String>): (dialog: MaterialDialog, index: Int, text: CharSequence) -> Unit = { _, index, text ->
        presenter.apply {
            // Category names map to Archetype constants; unknown names yield null
            val archetype = try {
                // The name is uppercased and must match a constant exactly. For example, "xy" is
                // looked up as "XY", and a name containing a space can never match.
                Archetype.valueOf(categories[index].uppercase())
            } catch (e: IllegalArgumentException) {
                null
            }
            view?.showArchetype(archetype)
            // The chosen text is shown even when no Archetype matched.
            binding.categorySelector.category.text = text
        }
    }
}
