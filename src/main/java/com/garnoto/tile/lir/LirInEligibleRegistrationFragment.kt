/*
 * Shows the basic-protection not-available screen. newInstance stores the day count in the
 * arguments, and onCreateView reads it back, hands it to the presenter for logging and inflates
 * the layout. The action bar's back button goes through the presenter to navigate up.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.lir.basic.Hilt_LirInEligibleRegistrationFragment
import com.garnoto.tile.views.DynamicActionBarView

class LirInEligibleRegistrationFragment : Hilt_LirInEligibleRegistrationFragment(),
    LirInEligibleRegistrationView {

    lateinit var presenter: LirInEligibleRegistrationPresenter

    var days: Int = 0

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(DEFAULT_ACTION_BAR_BUTTONS)
        actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects the presenter in onAttach, before onCreateView uses it.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // getInt yields 0 for a missing key, so only a null arguments bundle reaches the throw; a
        // fragment created with neither newInstance nor nav arguments fails here.
        arguments?.getInt(ARG_DAYS)?.let {
            days = it
        } ?: run { throw IllegalArgumentException("Required value was null.") }

        // Runs before inflation; the presenter logs the reach event with this count, so every
        // onCreateView call logs again.
        presenter.bindView(this, days)

        return inflater.inflate(R.layout.lir_basic_expired_registeration_fragment, container, false)
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.navigateBack()
    }

    companion object {

        /**
         * Must match between newInstance, onCreateView and the nav argument of the basic start's
         * action (LirBasicStartFragmentDirections).
         */
        private const val ARG_DAYS = "daySinceActivation"

        val fragmentClassName: String = LirInEligibleRegistrationFragment::class.java.name

        fun newInstance(days: Int): LirInEligibleRegistrationFragment {
            val fragment = LirInEligibleRegistrationFragment()
            val args = Bundle()
            args.putInt(ARG_DAYS, days)
            fragment.arguments = args
            return fragment
        }
    }
}
