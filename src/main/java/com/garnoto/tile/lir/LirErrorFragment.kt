/*
 * Shows the lir flow's error page, whose only control is the help center link. LirErrorPresenter
 * handles the link and the bar's back button, and its startFlow picks the bar title.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirErrorFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

/**
 * The lir flow's error screen (nav_lir lirErrorFragment): the error message and the help center
 * link.
 */
class LirErrorFragment : Hilt_LirErrorFragment() {

    @Inject
    lateinit var presenter: LirErrorPresenter

    val binding by viewBinding(LirErrorFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_error_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter opens the reimbursement help article for this link.
        binding.lirContactHelpCenter.setOnClickListener { presenter.onActionContactHelpCenter() }
        // The fragment itself is passed as the view. The presenter's view type is Any, so the
        // fragment needs no view interface.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        // As the claim processing screen: the basic flow's title, else Premium Protect's.
        if (presenter.startFlow == StartFlow.Basic) {
            actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
        } else {
            actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
        }
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    /**
     * Back does not pop this screen; the presenter finishes the whole flow with its result.
     */
    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }
}
