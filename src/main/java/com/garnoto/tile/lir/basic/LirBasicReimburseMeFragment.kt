package com.garnoto.tile.lir.basic

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirBasicReimburseMeFragmentBinding
import com.garnoto.tile.lir.LirErrorViewMixin
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.setThrottledClickListener
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import javax.inject.Inject

/**
 * Basic protection reimbursement screen: the coverage start date, the reimburse-me button and
 * the loading layout, driven by LirBasicReimburseMePresenter.
 */
class LirBasicReimburseMeFragment : Hilt_LirBasicReimburseMeFragment(), LirBasicReimburseMeView {

    @Inject
    lateinit var presenter: LirBasicReimburseMePresenter

    @Inject
    lateinit var handler: Handler

    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    private val errorViewMixin = LirErrorViewMixin()

    val binding by viewBinding(LirBasicReimburseMeFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_basic_reimburse_me_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reimburseMeButton.setThrottledClickListener { handleClick(this) }
        // The error mixin is bound before the presenter, so errors of the first requests show.
        bindErrorView(lirErrorViewInjector, viewLifecycleOwner.lifecycle)
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun getActionBarView(): DynamicActionBarView? = view?.let { binding.dynamicActionBar }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
    }

    override fun showProgress() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Enabling hides the start date and shows the reimburse info; disabling leaves both to
     * showCoverageStartDate.
     */
    override fun setProtectToggle(on: Boolean) {
        binding.reimburseMeButton.isEnabled = on
        if (on) {
            binding.startDateInfo.visibility = View.GONE
            binding.reimburseInfo.visibility = View.VISIBLE
        }
    }

    /**
     * The start date and reimburse info show only while the button is disabled.
     */
    override fun showCoverageStartDate(date: String) {
        binding.startDateInfo.text = getString(R.string.lir_basic_reimbursement_starts, date)
        val visibility = if (binding.reimburseMeButton.isEnabled) View.GONE else View.VISIBLE
        binding.startDateInfo.visibility = visibility
        binding.reimburseInfo.visibility = visibility
    }

    /**
     * Half a second later the button is enabled and the "basic is on" snackbar shows
     * (TaskRunnable 9).
     */
    override fun showEligibleDate(date: String) {
        handler.postDelayed(TaskRunnable(9, this, date), 500)
    }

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

    companion object {
        /**
         * The reimburse-me button (SwitchingClickListener 16).
         */
        @JvmStatic
        fun handleClick(fragment: LirBasicReimburseMeFragment) {
            fragment.presenter.onActionReimbursement()
        }
    }
}
