/*
 * Shows a claim's countdown as its presenter directs. onViewCreated binds the error mixin first
 * and then the presenter to the view's lifecycle. The presenter then switches the loading layout,
 * writes the days left, reveals the countdown and enables or disables submit through the view
 * methods, and back presses are passed to it.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirSevenDaysFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import javax.inject.Inject

/**
 * The countdown screen of a claim (nav_lir lirCountdown): the days left until the claim may be
 * submitted, and the submit button that the presenter enables once that time has come.
 */
class LirSevenDaysFragment : Hilt_LirSevenDaysFragment(), LirSevenDaysView {

    /**
     * Bound to the view's lifecycle in onViewCreated, so a recreated view is bound again.
     */
    @Inject
    lateinit var presenter: LirSevenDaysPresenter

    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    private val errorViewMixin = LirErrorViewMixin()

    val binding by viewBinding(LirSevenDaysFragmentBinding::bind)

    /**
     * Errors go through the mixin, which is bound to this view in onViewCreated.
     */
    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, view, onError)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_seven_days_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error view is set up first, so the presenter's errors reach a configured mixin.
        bindErrorView(lirErrorViewInjector, viewLifecycleOwner.lifecycle)
        // Uses the view lifecycle rather than the fragment's, so the presenter follows the view
        // while the fragment stays on the back stack.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.lirSubmitButton.isEnabled = enabled
    }

    /**
     * The count both picks the plural form and fills it in: 1 gives the singular text with 1, and
     * 5 gives the plural text with 5.
     */
    override fun showDaysRemaining(daysRemaining: Int) {
        binding.lirDaysRemaining.text =
            resources.getQuantityString(R.plurals.lir_days_remaining, daysRemaining, daysRemaining)
    }

    override fun showCountdownScreen() {
        // Loading is hidden first, so the count does not appear under the loading layout.
        hideLoading()
        binding.lirDaysRemaining.visibility = View.VISIBLE
    }
}
