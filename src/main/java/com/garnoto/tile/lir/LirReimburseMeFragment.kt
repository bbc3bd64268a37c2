/*
 * Shows the coverage reimbursement screen. onViewCreated binds a presenter, which then calls the
 * view methods below to fill the coverage card, the status line, the upgrade section and the
 * submit button. Clicks on shop, submit, upgrade, edit and the help link are passed to the
 * presenter. Errors are shown through a mixin tied to the view lifecycle. Editing opens a bottom
 * sheet whose labels are turned into edit actions. Because presenter and binding are used almost
 * everywhere, the view methods rely on onViewCreated having run first.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirReimburseMeFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.fragments.TileBottomSheetFragment
import com.garnoto.tile.listeners.BottomSheetListener
import com.garnoto.tile.listeners.LirBottomSheetListener.EditCoverageAction
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.setLinkifiedText
import com.pelsaza.utils.android.setOnClick
import com.pelsaza.utils.android.setOnClickWithLabel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import javax.inject.Inject

class LirReimburseMeFragment : Hilt_LirReimburseMeFragment(),
    LirReimburseMeView2, LirErrorView {

    // Receives the id of the clicked linkified view.
    private fun onLinkifiedTextClick(id: Int) {
        // Both the edit label and the help-center link send their clicks here; any other id falls
        // through and does nothing.
        when (id) {
            R.id.edit -> {
                presenter.editCoverage()
            }
            R.id.lirContactHelpCenter -> {
                presenter.onActionContactCustomerCare()
            }
        }
    }

    /**
     * Bound from the inflated root view, so it is only usable while the fragment's view exists.
     */
    private val binding by viewBinding(LirReimburseMeFragmentBinding::bind)

    /**
     * showError and bindErrorView both forward to this instance.
     */
    private val errorViewMixin = LirErrorViewMixin()

    @Inject
    lateinit var presenter: LirReimburseMePresenter

    @Inject
    lateinit var tileAppDelegate: TileAppDelegate

    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    /**
     * Assigned in onViewCreated; reading it before then throws, because it is lateinit.
     */
    lateinit var source: LirScreenId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.lir_reimburse_me_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        injected = true
        // navArgs is lazy; reading .value here builds the args from the fragment arguments, so
        // missing arguments fail at this point.
        source = navArgs<LirReimburseMeFragmentArgs>().value.source
        // The presenter gets the fragment lifecycle, while the error view below gets the view
        // lifecycle.
        presenter.bind(this, lifecycle)
        presenter.source = source
        binding.shopNow.shop.setOnClick {
            presenter.onECommerceButtonPressed()
        }
        binding.coverageDetail.submit.setOnClick {
            presenter.onActionReimbursement()
        }
        binding.upgrade.root.setOnClick {
            presenter.onActionLaunchPurchase()
        }
        // Only two arguments are passed, so errorRootLayout and onError take the default values
        // declared in LirErrorView.
        bindErrorView(
            lirErrorViewInjector, viewLifecycleOwner.lifecycle
        )
        // Edit clicks go through onLinkifiedTextClick, whose R.id.edit branch calls
        // presenter.editCoverage.
        binding.coverageDetail.edit.setOnClickWithLabel(R.string.edit, ::onLinkifiedTextClick)
        val help = getString(R.string.lir_contact_help_center)
        val helpSpannable = SpannableString(help)
        val clientId = tileAppDelegate.clientId
        val version = tileAppDelegate.versionCode.toString()
        // Formats the app-info line from the client id and the version code as text, so a version
        // code of 42 becomes "42".
        binding.shopNow.txtAppInfo.text = getString(R.string.app_info, clientId, version)
        // The help link uses the same click router; its R.id.lirContactHelpCenter branch asks the
        // presenter to contact customer care.
        binding.lirContactHelpCenter.setLinkifiedText(
            helpSpannable, R.string.lir_contact_help_center,
            ::onLinkifiedTextClick
        )
    }

    override val actionBarView: DynamicActionBarView
        get() = binding.dynamicActionBar

    override fun showCoverageInfo(lirCoverageInfo: LirCoverageInfo) = with(binding.coverageDetail) {
        brandValue.text = lirCoverageInfo.brand
        priceValue.text = lirCoverageInfo.price
    }

    /**
     * The icon request targets the tile image view with a null second argument, and the name is
     * set without waiting for the load.
     */
    override fun loadImage(imageRequester: ImageRequester, tileName: String) {
        imageRequester.into(binding.coverageDetail.include.imgTileIcon, null)
        binding.coverageDetail.title.text = tileName
    }

    /**
     * setTitle, showNodeTitle, showCoverageCounts and showTitleRes all write the same
     * coverageStatus text, so whichever the presenter calls last wins.
     */
    override fun setTitle(hrs: Int) {
        binding.coverageStatus.text = getString(
            R.string.lir_reimbursement_starts_time, hrs
        )
    }

    override fun showNodeTitle(formattedTime: String) {
        binding.coverageStatus.text = getString(
            R.string.lir_reimbursement_annual_start_now,
            formattedTime
        )
    }

    override fun showClaimStatus(title: String, showHeader: Boolean) {
        binding.upgrade.title.text = getString(
            R.string.lir_reimbursement_protect_upgrade, title
        )
        // A single showHeader flag decides the visibility of both the upgrade card and the
        // needMoreCoverage view.
        ViewUtils.setVisibilityForPair(
            showHeader,
            binding.upgrade.root, binding.needMoreCoverage
        )
    }

    override fun editCoverage() {
        // Inside presenter.run, unqualified names such as tileId resolve to presenter members
        // first.
        presenter.run {
            // A null tileId gives a null setUpType, which is not NonPartner, so the photo option
            // is left out.
            val setUpType = tileId?.let { lirManager.getSetUpType(it) }
            val nonPartner = setUpType == SetUpType.NonPartner
            // NonPartner gets three entries (edit details, take photo, cancel); every other case,
            // null included, gets two.
            val titles = if (nonPartner) {
                arrayOf(
                    R.string.lir_reimbursement_column_edit_details,
                    R.string.lir_set_up_use_take_photo,
                    R.string.cancel
                )
            } else {
                arrayOf(
                    R.string.lir_reimbursement_column_edit_details,
                    R.string.cancel
                )
            }
            // Kept as a nullable var so the listener can dismiss the sheet and clear the reference
            // after a selection; later taps then skip the dismiss.
            var bottomSheet: TileBottomSheetFragment? = TileBottomSheetFragment.newInstance(
                null, titles
            )
            bottomSheet?.listener = object : BottomSheetListener {
                override fun onBottomSheetItemSelected(view: View, text: String) {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                    // Matches the tapped label against the same string resources used to build the
                    // titles and passes the computed setUpType with each action; a label matching
                    // none is ignored.
                    when {
                        text == getString(
                            R.string.lir_reimbursement_column_edit_details
                        ) -> {
                            handleEditCoverageAction(
                                EditCoverageAction.EDIT_DETAILS, setUpType
                            )
                        }

                        text == getString(R.string.lir_set_up_use_take_photo) -> {
                            handleEditCoverageAction(
                                EditCoverageAction.RETAKE_PHOTO, setUpType
                            )
                        }
                        text == getString(R.string.cancel) -> {
                            handleEditCoverageAction(
                                EditCoverageAction.CANCEL, setUpType
                            )
                        }
                    }
                }
            }
            // With no fragment manager, the sheet is created but never shown.
            fragmentManager?.let {
                bottomSheet?.show(
                    it, "com.garnoto.tile.fragments.TileBottomSheetFragment"
                )
            }
        }
    }

    override fun showEmptyState() {
        // 8 is View.GONE; this hides only the loading layout.
        ViewUtils.setVisibility(8, binding.loadingLayout.root)
    }

    override fun showProgress() {
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(0, binding.loadingLayout.root)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        val submitId = binding.coverageDetail.submit
        submitId.isEnabled = enabled
        // An enabled button uses the call-to-action color; a disabled one uses the
        // location_history_line color.
        if (enabled) {
            submitId.setTextColor(ContextCompat.getColor(requireContext(), R.color.cta_color))
        } else {
            submitId.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.location_history_line
                )
            )
        }
    }

    override fun showCoverageCounts(days: Int, hrs: Int) {
        binding.coverageStatus.text = getString(
            R.string.lir_reimbursement_starts_hr,
            days, hrs
        )
    }

    /**
     * title goes into the format string as a number, not as a resource id to resolve.
     */
    override fun showTitleRes(title: Int) {
        binding.coverageStatus.text = getString(
            R.string.lir_reimbursement_starts_date, title
        )
    }

    /**
     * Besides hiding the status line, this puts the card in its submitted state. The submit
     * summary becomes visible and edit turns INVISIBLE (4), which keeps its space. The submit
     * button is disabled and given a new label.
     */
    override fun hideProgress() {
        with(binding) {
            coverageStatus.setVisibility(8)
            coverageDetailSubmit.root.setVisibility(0)
            with(coverageDetail) {
                edit.setVisibility(4)
                copyright.text = getString(R.string.lir_reimbursement_submitted_info)
                submit.setEnabled(false)
                submit.text = getString(R.string.lir_reimbursement_submit)
            }
        }
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        errorRootLayout: View?,
        onError: () -> Unit
    ) = errorViewMixin.bindErrorView(
        injector, lifecycle, errorRootLayout, onError
    )

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        // Applies the default bar config, forces the bar visible, then sets the protection title.
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        actionBarView.setVisibility(0)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun onActionBarBack(actionBar: DynamicActionBarView) {
        // Leaves back navigation to the presenter.
        presenter.onActionBack()
    }
}
