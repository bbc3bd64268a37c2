/*
 * Ends a claim by telling the user which e-mail address the next step goes to. The done button and
 * the bar's back button both call onActionDone on LirEmailConfirmationPresenter, which also picks
 * the bar title through its startFlow.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirEmailConfirmationFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

class LirEmailConfirmationFragment : Hilt_LirEmailConfirmationFragment(), LirEmailConfirmationView {

    @Inject
    lateinit var presenter: LirEmailConfirmationPresenter

    val binding by viewBinding(LirEmailConfirmationFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bound while the view is being created, before the layout is inflated and before
        // onViewCreated sets the done listener.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        return inflater.inflate(R.layout.lir_email_confirmation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lirEmailConfirmationDoneButton.setOnClickListener { presenter.onActionDone() }
    }

    override fun showEmail(email: String?) {
        // A null address becomes an empty string in the message, not the text null.
        binding.lirEmailConfirmationMessage.text = getString(R.string.lir_email_confirmation_message, email.orEmpty())
    }

    // The title as on the claim-processing screen of the same flow.
    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        // Basic-flow claims get the basic reimbursement title; every other flow gets
        // prem_feature_protect.
        if (presenter.startFlow == StartFlow.Basic) {
            actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
        } else {
            actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
        }
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        // Same as done: back ends the flow with its result instead of returning to the previous
        // screen.
        presenter.onActionDone()
    }
}
