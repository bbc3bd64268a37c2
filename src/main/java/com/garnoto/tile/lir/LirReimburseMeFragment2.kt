/*
 * Shows a reimbursement screen for a covered item and passes its taps to an injected presenter,
 * which drives the screen back through the view callbacks below. In onViewCreated the navigation
 * args supply the source screen, the presenter is bound to the fragment lifecycle and given that
 * source, and the click and link listeners are wired. Presenter callbacks then fill in the status
 * line, item image, coverage values, upgrade card and submit button state. Errors go to a mixin
 * tied to the view lifecycle. Editing opens a bottom sheet whose choices depend on the item's
 * setup type, and each choice is mapped back to presenter navigation by its displayed text.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirReimburseMeFragment2Binding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.fragments.TileBottomSheetFragment
import com.garnoto.tile.listeners.BottomSheetListener
import com.garnoto.tile.listeners.LirBottomSheetListener.EditCoverageAction
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.linkify
import com.pelsaza.utils.android.linkifySpannable
import com.pelsaza.utils.android.setClickListener
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LirReimburseMeFragment2 : Hilt_LirReimburseMeFragment2(), LirReimburseMeView2, LirErrorView {

    /**
     * Set only from the nav args in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: LirScreenId

    @Inject
    lateinit var presenter: LirReimburseMePresenter2

    @Inject
    lateinit var tileAppDelegate: TileAppDelegate

    /**
     * Handed to the mixin when the error view is bound; the mixin itself is built with the
     * fragment rather than injected.
     */
    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>
    private val errorViewMixin = LirErrorViewMixin()

    override fun bindErrorView(
        errorViewInjector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(errorViewInjector, lifecycle, view, onError)
    }

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    /**
     * Read lazily from the fragment's arguments bundle, so it is only valid once arguments are
     * attached.
     */
    private val args: LirReimburseMeFragment2Args by navArgs()

    /**
     * The delegate calls bind on the fragment's view, so the layout inflated in onCreateView must
     * match this binding class.
     */
    private val binding by viewBinding(LirReimburseMeFragment2Binding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lir_reimburse_me_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true

        source = args.source

        // The presenter follows the fragment lifecycle, while the error view below follows
        // viewLifecycleOwner's lifecycle.
        presenter.bind(this, lifecycle)

        presenter.source = source

        binding.shopNow.shop.setClickListener {
            presenter.onECommerceButtonPressed()
        }

        binding.coverageDetail.submit.setClickListener {
            presenter.onActionReimbursement()
        }

        binding.upgrade.root.setClickListener {
            presenter.onActionLaunchPurchase()
        }

        bindErrorView(lirErrorViewInjector, viewLifecycleOwner.lifecycle)

        // Taps on the linkified text come back to onLinkifiedTextClick with R.id.edit.
        binding.coverageDetail.edit.linkify(R.string.edit, ::onLinkifiedTextClick)

        val emailSubject = getString(R.string.lir_contact_help_center)
        // The apply block leaves the span text unchanged; its only effect is filling the app-info
        // line. For example, version code 123 is turned into the string "123" and passed to
        // R.string.app_info along with the version name.
        val spannedEmailSubject = SpannableString(emailSubject).apply {
            val versionName = tileAppDelegate.getAppVersion()
            val version = tileAppDelegate.getVersionCode()
            binding.shopNow.txtAppInfo.text = getString(R.string.app_info, versionName, "$version")
        }

        // Taps on this link arrive in onLinkifiedTextClick as R.id.lir_contact_help_center.
        binding.lirContactHelpCenter.linkifySpannable(
            spannedEmailSubject,
            R.string.lir_contact_help_center,
            ::onLinkifiedTextClick
        )
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun getActionBarView(): DynamicActionBarView = binding.dynamicActionBar

    /**
     * This and the next three setters all write to the same coverageStatus view, so whichever the
     * presenter calls last is what the user sees.
     */
    override fun showNodeTitle(annual: String) {
        binding.coverageStatus.text = getString(R.string.lir_reimbursement_annual_start_now, annual)
    }

    override fun setTitle(days: Int) {
        binding.coverageStatus.text = getString(R.string.lir_reimbursement_starts_time, days)
    }

    override fun showCoverageCounts(hours: Int, days: Int) {
        binding.coverageStatus.text = getString(R.string.lir_reimbursement_starts_hr, hours, days)
    }

    override fun showTitleRes(days: Int) {
        binding.coverageStatus.text = getString(R.string.lir_reimbursement_starts_date, days)
    }

    /**
     * Calls context!!, so it throws if the presenter calls it while the fragment is detached.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        binding.coverageDetail.submit.isEnabled = enabled

        if (enabled) {
            binding.coverageDetail.submit.setTextColor(ContextCompat.getColor(context!!, R.color.cta_color))
        } else {
            binding.coverageDetail.submit.setTextColor(ContextCompat.getColor(context!!, R.color.location_history_line))
        }
    }

    override fun showClaimStatus(displayPrice: String, isUpgrade: Boolean) {
        binding.upgrade.run {
            title.text = getString(R.string.lir_reimbursement_protect_upgrade, displayPrice)
            // A single flag shows or hides both the upgrade card and the need-more-coverage view
            // together.
            ViewUtils.setVisible(isUpgrade, root, binding.needMoreCoverage)
        }
    }

    override fun loadImage(requestCreator: ImageRequester, productDescription: String?) {
        // Passes no callback, so nothing here reacts when the load succeeds or fails.
        requestCreator.into(binding.coverageDetail.include.image, null)
        binding.coverageDetail.title.text = productDescription
    }

    /**
     * showProgress and showEmptyState only switch the loading overlay on and off; they leave the
     * rest of the layout alone.
     */
    override fun showProgress() {
        ViewUtils.setVisibility(View.VISIBLE, binding.loadingLayout.root)
    }

    override fun showEmptyState() {
        ViewUtils.setVisibility(View.GONE, binding.loadingLayout.root)
    }

    /**
     * Puts the screen in its submitted state. INVISIBLE keeps the edit link's space in the layout,
     * unlike GONE, and the submit button stays disabled until setButtonEnabled is called again.
     */
    override fun hideProgress() {
        binding.coverageStatus.isVisible = false
        binding.coverageDetailSubmit.root.visibility = View.VISIBLE
        binding.coverageDetail.edit.visibility = View.INVISIBLE
        binding.coverageDetail.copyright.text = getString(R.string.lir_reimbursement_submitted_info)

        binding.coverageDetail.submit.isEnabled = false
        binding.coverageDetail.submit.text = getString(R.string.lir_reimbursement_submit)
    }

    // The shop-now button: the flow's activity shows the checkout dialog.
    override fun showECommerceDialog() {
        (requireActivity() as LirActivity).showECommerceDialog()
    }

    // Neither presenter calls it: the screen's errors go through the error-view mixin.
    override fun showRetry() {}

    override fun showCoverageInfo(coverageInfo: LirCoverageInfo) {
        binding.coverageDetail.brandValue.text = coverageInfo.brand
        binding.coverageDetail.priceValue.text = coverageInfo.price
    }

    // The id is the one of the view whose linkified text was tapped.
    private fun onLinkifiedTextClick(id: Int) {
        // Any other id falls through the when and is ignored.
        when (id) {
            R.id.edit -> presenter.editCoverage()
            R.id.lir_contact_help_center -> presenter.onActionContactCustomerCare()
        }
    }

    override fun editCoverage() {
        val tileId = presenter.tileId
        // With no tile id the setup type is null, which is not NonPartner, so the two-item sheet
        // in the else branch is shown.
        val setUpType = if (tileId != null) presenter.lirManager.getSetUpType(tileId) else null

        if (setUpType == SetUpType.NonPartner) {
            val title = null
            val items = arrayOf(
                R.string.lir_reimbursement_column_edit_details,
                R.string.lir_set_up_use_take_photo,
                R.string.cancel
            )

            // The sheet is held in a nullable var so the listener can dismiss it and drop the
            // reference after the first selection. A repeated callback then finds null and does
            // not dismiss again, although it still navigates.
            var sheet: TileBottomSheetFragment? = TileBottomSheetFragment.newInstance(title, items)
            sheet?.listener = object : BottomSheetListener {
                override fun onBottomSheetItemSelected(v: View, itemResultText: String) {
                    sheet?.dismiss()
                    sheet = null
                    // The choice is matched by its localized label, so each branch fires only if
                    // the sheet returns exactly the text getString gives for that resource. Cancel
                    // is also sent to the presenter as an action.
                    when (itemResultText) {
                        getString(R.string.lir_reimbursement_column_edit_details) -> presenter.navToEdit(EditCoverageAction.EDIT_DETAILS, setUpType)
                        getString(R.string.lir_set_up_use_take_photo) -> presenter.navToEdit(EditCoverageAction.RETAKE_PHOTO, setUpType)
                        getString(R.string.cancel) -> presenter.navToEdit(EditCoverageAction.CANCEL, setUpType)
                    }
                }
            }
            // When the fragment is not attached, fragmentManager is null and no sheet is shown.
            fragmentManager?.let { fragmentManager ->
                sheet?.show(
                    fragmentManager,
                    "com.garnoto.tile.fragments.TileBottomSheetFragment"
                )
            }
        } else {
            val title = null
            val items = arrayOf(
                R.string.lir_reimbursement_column_edit_details,
                R.string.cancel
            )

            // Only the edit-details and cancel labels are offered here.
            var sheet: TileBottomSheetFragment? = TileBottomSheetFragment.newInstance(title, items)
            sheet?.listener = object : BottomSheetListener {
                override fun onBottomSheetItemSelected(v: View, itemResultText: String) {
                    sheet?.dismiss()
                    sheet = null
                    when (itemResultText) {
                        getString(R.string.lir_reimbursement_column_edit_details) -> presenter.navToEdit(EditCoverageAction.EDIT_DETAILS, setUpType)
                        getString(R.string.lir_set_up_use_take_photo) -> presenter.navToEdit(EditCoverageAction.RETAKE_PHOTO, setUpType)
                        getString(R.string.cancel) -> presenter.navToEdit(EditCoverageAction.CANCEL, setUpType)
                    }
                }
            }
            fragmentManager?.let { fragmentManager ->
                sheet?.show(
                    fragmentManager,
                    "com.garnoto.tile.fragments.TileBottomSheetFragment"
                )
            }
        }
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        // Uses the default button set, forces the bar visible and sets its title to the protection
        // feature string.
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_BUTTONS)
        actionBarView.setVisibility(View.VISIBLE)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }
}
