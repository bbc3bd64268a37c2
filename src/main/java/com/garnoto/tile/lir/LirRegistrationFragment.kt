/*
 * Runs the item-coverage registration form as the view half of a presenter pair: the fragment
 * reads the form and forwards clicks, edits, back presses and action-bar callbacks to an injected
 * LirRegistrationPresenter, which calls back through the show and hide methods to change the
 * screen. Only the presenter decides the order of screens, starting when onViewCreated calls start
 * with the navigation arguments and the view lifecycle. Three dialog fields hold the dialogs that
 * are open, so a repeated show first dismisses the older copy, and onDestroyView clears all three.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItems
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirRegistrationFragmentBinding
import com.garnoto.tile.premium.postpremium.handleCustomOnBackPressed
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.views.DynamicActionBarView.ActionBarFlag
import com.garnoto.tile.views.addMaxDecimalWatcher
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.android.onClick
import com.pelsaza.utils.android.setSpanOnClick
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumSet
import javax.inject.Inject

/** The bar while the form is open: the title and the close image. */
private val ACTION_BAR_TITLE_RIGHT_IMG_FLAGS = EnumSet.of(ActionBarFlag.TITLE_TEXT, ActionBarFlag.RIGHT_BUTTON_IMAGE)

/** The bar once the coverage is submitted: the Done text only. */
private val ACTION_BAR_RIGHT_TEXT_FLAGS = EnumSet.of(ActionBarFlag.RIGHT_BUTTON)

/**
 * Hilt injects presenter before onViewCreated uses it, and the fragment passes itself to the
 * presenter as the LirRegistrationView it drives.
 */
@AndroidEntryPoint
class LirRegistrationFragment : Hilt_LirRegistrationFragment(), LirRegistrationView {

    // The binding comes from the inflated root view, so it can be used only between onViewCreated
    // and onDestroyView.
    private val binding by viewBinding(LirRegistrationFragmentBinding::bind)

    override fun getActionBarView(): DynamicActionBarView = binding.dynamicActionBar

    // Gives the bar the same look that showState restores for any state other than
    // SUBMIT_COMPLETED: the set-up title and the close image.
    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatRightImageActionBar(
            ACTION_BAR_TITLE_RIGHT_IMG_FLAGS,
            R.drawable.actionbar_close_x,
            R.string.close
        )
        actionBarView.setActionBarTitle(getString(R.string.set_up))
    }

    override fun onActionBarViewAttached(actionBarView: DynamicActionBarView) {
        presenter.onActionDone()
    }

    // Tapping the close image leads to the same presenter call as the system back press.
    override fun onRightButtonImageReady(rightButtonImage: ImageView) {
        presenter.onExitClicked()
    }

    @Inject
    lateinit var presenter: LirRegistrationPresenter

    // Each dialog is stored so that calling its show method twice never stacks two copies: the
    // older one is dismissed before the new one is built.
    private var errorDialog: MaterialDialog? = null
    private var archetypeDialog: MaterialDialog? = null
    private var backDialog: MaterialDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lir_registration_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter hears about the destroyed view first, and the dialogs are dismissed after
        // that.
        presenter.onViewDestroyed()
        // The dialogs are dismissed and cleared here, so they cannot outlive the view they were
        // built for.
        backDialog?.dismiss()
        backDialog = null
        errorDialog?.dismiss()
        errorDialog = null
        archetypeDialog?.dismiss()
        archetypeDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read lazily, when start first uses them below.
        val args: LirRegistrationFragmentArgs by navArgs()

        // The four values are read when the button is tapped; the category is the text of the
        // selector label, which the list dialog sets.
        binding.saveCtaBtn.onClick {
            presenter.onConfirmClick(
                binding.categorySelector.name.text.toString(),
                binding.brandField.text.toString(),
                binding.descriptionField.text.toString(),
                binding.priceField.text.toString()
            )
        }

        // Tapping the category row opens the archetype list through showLoading.
        binding.categorySelector.root.onClick {
            showLoading()
        }

        // The three fields share one watcher, so an edit in any of them asks the presenter to
        // dismiss errors.
        binding.brandField.addTextChangedListener(textWatcher)
        binding.descriptionField.addTextChangedListener(textWatcher)
        binding.priceField.addTextChangedListener(textWatcher)
        // The price field also gets a decimal watcher, with 2 as its limit.
        binding.priceField.addMaxDecimalWatcher(2)

        // The presenter starts only after every listener is attached, so text it sets through
        // showDetails already reaches the shared watcher.
        presenter.start(
            this,
            args.nodeId,
            args.source,
            viewLifecycleOwner.lifecycle,
            args.coverageInfo
        )

        // The back press is taken over and sent to the presenter, which can answer with the skip
        // dialog.
        handleCustomOnBackPressed {
            presenter.onExitClicked()
        }
    }

    // The loading layout is shown and the whole form, with its links and action bar, is hidden
    // until hideProgress and the other show calls bring parts back.
    override fun showInitialState() {
        ViewUtils.setVisibility(View.VISIBLE, binding.loadingLayout.root)
        ViewUtils.setVisibility(
            View.GONE,
            binding.tos1,
            binding.tos2,
            binding.privacy,
            binding.dynamicActionBar,
            binding.details,
            binding.dynamicActionBar,
            binding.categorySelector.root,
            binding.brandField,
            binding.descriptionField,
            binding.priceField,
            binding.saveCtaBtn
        )
    }

    // With no tile id, type stays null, so the category, brand and description fields stay hidden,
    // just as for any set-up type that is not NonPartner.
    override fun showCancelled() {
        val tileId = presenter.tileId
        val type = tileId?.let { presenter.lirManager.getSetUpType(it) }
        ViewUtils.setVisible(
            type == SetUpType.NonPartner,
            binding.categorySelector.root,
            binding.brandField,
            binding.descriptionField
        )
        ViewUtils.setVisibility(
            View.VISIBLE,
            binding.tos1,
            binding.tos2,
            binding.privacy,
            binding.dynamicActionBar,
            binding.details,
            binding.priceField,
            binding.saveCtaBtn
        )

        // The error dialog is not cancelable, so only its OK button closes it; with no context
        // attached, no dialog is shown and the field becomes null.
        errorDialog?.dismiss()
        errorDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                title(R.string.something_went_wrong)
                message(R.string.lir_error_no_network_body)
                positiveButton(R.string.ok) { dialog -> dialog.dismiss() }
                cancelable(false)
                show()
            }
        }
    }

    // Each sentence is built with its placeholder put in, and the span goes on the placeholder
    // text, so only that phrase can be tapped; a tap reports the id of its text view to
    // onLinkifiedTextClick.
    override fun showSuccess() {
        val toS1Placeholder = getString(R.string.warranty_policy)
        val toS1Text = getString(R.string.lir_registration_tos_1, toS1Placeholder)
        val toS1True = SpannableString(toS1Text)
        binding.tos1.setSpanOnClick(toS1True, R.string.warranty_policy, ::onLinkifiedTextClick)

        val morePlaceholder = getString(R.string.lir_for_more_question)
        val toS2Text = getString(R.string.lir_registration_tos_2, morePlaceholder)
        val toS2True = SpannableString(toS2Text)
        binding.tos2.setSpanOnClick(toS2True, R.string.lir_for_more_question, ::onLinkifiedTextClick)

        val privacyPlaceholder = getString(R.string.shipping_address_privacy_policy)
        val privacy = getString(R.string.lir_registration_privacy, privacyPlaceholder)
        val privacySpannable = SpannableString(privacy)
        binding.privacy.setSpanOnClick(
            privacySpannable,
            R.string.shipping_address_privacy_policy,
            ::onLinkifiedTextClick
        )
    }

    // Receives the id of the text view whose link was tapped
    private fun onLinkifiedTextClick(id: Int) {
        // Ids other than these three are ignored.
        when (id) {
            R.id.privacy -> presenter.onActionPrivacy()
            R.id.tos1 -> presenter.onActionLaunchWarrantyTerms()
            R.id.tos2 -> presenter.onActionFaq()
        }
    }

    // The names shown are fetched again each time the dialog opens; a null tile id is passed as an
    // empty string.
    override fun showLoading() {
        archetypeDialog?.dismiss()
        archetypeDialog = context?.let {
            val archetypes = presenter.lirManager.getArchetypeDisplayNames(presenter.tileId.orEmpty())

            MaterialDialog(it, ModalDialog).listItems(
                items = archetypes
            ) { _, index, text ->
                val archetype: Archetype? = try {
                    // A name is upper-cased to find the enum constant, so a name such as "Bike" is
                    // looked up as "BIKE"; a name with no matching constant makes valueOf throw,
                    // and the archetype becomes null.
                    Archetype.valueOf(archetypes[index].uppercase())
                } catch (ignore: IllegalArgumentException) {
                    null
                }

                // The category label is set after showArchetype, so the chosen text shows whether
                // or not the archetype was found.
                showArchetype(archetype)

                binding.categorySelector.name.text = text
            }
        }
        archetypeDialog?.show()
    }

    override fun showSetUpComplete() {
        binding.saveCtaBtn.isEnabled = true
    }

    // A non-null archetype shows the category error icon and message together, and null hides
    // both.
    override fun showArchetype(archetype: Archetype?) {
        ViewUtils.setVisible(
            archetype != null,
            binding.categoryErrorIcon,
            binding.categorySelectorError
        )
        if (archetype != null) {
            binding.categorySelectorError.setText(getString(archetype.labelResId))

            val length = binding.categorySelectorError.text.length

            // The presenter is told about the archetype only when its label resource gives a
            // message that is not empty.
            if (length > 0) {
                presenter.onActionDcsSelectIneligibleArchetype(archetype)
            }
        }
    }

    override fun showSkip() {
        backDialog?.dismiss()
        backDialog = context?.let {
            MaterialDialog(it, ModalDialog).apply {
                title(R.string.are_you_sure)
                message(R.string.lir_ods_skip_dialog_body)
                // Each button closes the dialog before telling the presenter, so a call that opens
                // another dialog never finds this one still open.
                positiveButton(R.string.lir_ods_skip_dialog_cancel_setup) { dialog ->
                    dialog.dismiss()

                    presenter.onActionSkipConfirm()
                }
                negativeButton(R.string.lir_ods_skip_dialog_continue_setup) { dialog ->
                    dialog.dismiss()

                    presenter.onActionSkipCancel()
                }
            }
        }
        backDialog?.show()
    }

    override fun showState(state: State) {
        // Once the submission is complete, the bar drops the title and close image and shows only
        // the Done text; any other state brings back the form bar.
        if (state == State.SUBMIT_COMPLETED) {
            binding.dynamicActionBar.setActionBarFlags(ACTION_BAR_RIGHT_TEXT_FLAGS)
            binding.dynamicActionBar.setActionBarTitle("")
            binding.dynamicActionBar.setBtnRightText(getString(R.string.done))
        } else {
            binding.dynamicActionBar.formatRightImageActionBar(
                ACTION_BAR_TITLE_RIGHT_IMG_FLAGS,
                R.drawable.actionbar_close_x,
                R.string.close
            )
            binding.dynamicActionBar.setActionBarTitle(getString(R.string.set_up))
        }
    }

    override fun showSetUpType(type: SetUpType) {
        // The labels and their fields are shown or hidden together, so a partner set-up is left
        // with only the price.
        ViewUtils.setVisible(
            type == SetUpType.NonPartner,
            binding.category,
            binding.categorySelector.root,
            binding.brand,
            binding.brandField,
            binding.description,
            binding.descriptionField
        )
    }

    override fun showName(name: String) {
        // The name is put into the max payout hint that showError hides while a price error is
        // shown.
        binding.priceMax.text = getString(R.string.lir_registration_max_payout, name)
    }

    override fun showDetails(
        archetype: String,
        brand: String,
        description: String,
        priceTag: String
    ) {
        // Setting the edit fields in code fires the shared watcher, so each call also asks the
        // presenter to dismiss errors.
        binding.categorySelector.name.text = archetype
        binding.brandField.setText(brand)
        binding.descriptionField.setText(description)
        binding.priceField.setText(priceTag)
    }

    override fun hideProgress() {
        ViewUtils.setVisibility(View.GONE, binding.loadingLayout.root)
        ViewUtils.setVisibility(View.VISIBLE, binding.dynamicActionBar)
    }

    override fun showMessage(startYear: Int, startDate: String) {
        binding.lirConfirmation.root.visibility = View.VISIBLE
        // startYear chooses the plural form and is also the first format argument, with startDate
        // second.
        binding.lirConfirmation.startDate.text = resources.getQuantityString(
            R.plurals.lir_registration_confirmation_start_date,
            startYear,
            startYear,
            startDate
        )

        // A startYear of 0 hides the start date line, while 1 or more shows it; the form container
        // and save button are hidden in all cases.
        ViewUtils.setVisible(startYear >= 1, binding.lirConfirmation.startDate)
        ViewUtils.setVisible(
            false,
            binding.container,
            binding.saveCtaBtn
        )
    }

    override fun showError(visibility: Int, view: ErrorRegistrationVew) {
        when (view) {
            ErrorRegistrationVew.PRICE -> {
                // For price, the max payout hint is shown only when the error is gone, so the
                // error message takes its place.
                ViewUtils.setVisible(
                    visibility == View.GONE,
                    binding.priceMax
                )
                ViewUtils.setVisibility(
                    visibility,
                    binding.priceErrorIcon,
                    binding.priceSelectorError
                )
            }
            ErrorRegistrationVew.CATEGORY -> {
                ViewUtils.setVisibility(
                    visibility,
                    binding.categoryErrorIcon,
                    binding.categorySelectorError
                )
            }
            ErrorRegistrationVew.BRAND -> {
                ViewUtils.setVisibility(
                    visibility,
                    binding.brandErrorIcon,
                    binding.brandSelectorError
                )
            }
            ErrorRegistrationVew.DESCRIPTION -> {
                ViewUtils.setVisibility(
                    visibility,
                    binding.descriptionErrorIcon,
                    binding.descriptionSelectorError
                )
            }
        }

        // The save button is enabled only when visibility is GONE, for every field: VISIBLE or
        // INVISIBLE both disable it.
        binding.saveCtaBtn.isEnabled = visibility == View.GONE
    }

    override fun showRetry() {
        // The keyboard is hidden for each field in turn, since any one of the three may hold
        // focus.
        GeneralUtils.hideKeyboard(context, binding.brandField)
        GeneralUtils.hideKeyboard(context, binding.descriptionField)
        GeneralUtils.hideKeyboard(context, binding.priceField)
    }

    // This property is set when the fragment is constructed, so the watcher exists before
    // onViewCreated attaches it.
    private val textWatcher = object : TextWatcher {

        // Programmatic changes count as well as typing; the two other callbacks have no work to
        // do.
        override fun afterTextChanged(s: Editable) {
            presenter.onErrorDismissRequested()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
