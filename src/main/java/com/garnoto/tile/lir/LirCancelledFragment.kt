/*
 * Shows why the Tile's coverage is offline and offers two actions, restore and contact customer
 * care, both handed to LirCancelledPresenter. The click listeners are set before the presenter is
 * bound, and the presenter sets the body text through showIssue.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirCancelledFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

/**
 * The coverage-offline screen (nav_lir lirCancelledFragment): why the coverage is off for the
 * Tile, the step that restores it and the customer care link.
 */
class LirCancelledFragment : Hilt_LirCancelledFragment(), LirCancelledView {

    @Inject
    lateinit var presenter: LirCancelledPresenter

    /**
     * Usable only while the fragment's view exists.
     */
    val binding by viewBinding(LirCancelledFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_cancelled_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lirRestoreButton.setOnClickListener { presenter.onActionRestoreItem() }
        binding.lirContactCare.setOnClickListener { presenter.onActionContactCustomerCare() }
        // The presenter shows the issue in its onCreate, once the binding can be reached.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    /**
     * Back from the bar is left to the presenter.
     */
    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun showIssue(issueReason: IssueReason, nodeName: String) {
        // The when is an expression, so it must cover every IssueReason. A new reason does not
        // compile until it is given a string here.
        val body = when (issueReason) {
            IssueReason.PERMISSION -> R.string.lir_issue_permission
            IssueReason.BAD_BATTERY -> R.string.lir_issue_bad_battery
            IssueReason.REPLACE_TILE -> R.string.lir_issue_replace_tile
            IssueReason.RECHARGE_PARTNER -> R.string.lir_issue_recharge_partner
            IssueReason.NON_RECHARGE_PARTNER -> R.string.lir_issue_non_recharge_partner
            IssueReason.CARE -> R.string.lir_issue_care
        }
        // nodeName fills the string's format argument. For example, BAD_BATTERY for a Tile named
        // Keys gives lir_issue_bad_battery with Keys in it.
        binding.lirIssueBody.text = getString(body, nodeName)
    }
}
