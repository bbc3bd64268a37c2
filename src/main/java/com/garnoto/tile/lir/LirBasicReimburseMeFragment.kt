/*
 * Shows the basic reimbursement screen, whose single button first requests reimbursement and
 * becomes a done button once the presenter calls showContent. newInstance stores in the arguments
 * whether this is the setup flow. After binding the error mixin, onViewCreated reads that value
 * back and passes it to the presenter along with the view lifecycle. The presenter then drives the
 * screen through the view interface: loading state, whether the button is enabled, the coverage
 * start date, and errors. The visibility of the two info texts depends on the button's enabled
 * state, so the order of those calls changes what is shown.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.applyColorAttr
import com.pelsaza.utils.android.setThrottledClickListener
import dagger.MembersInjector
import javax.inject.Inject

class LirBasicReimburseMeFragment : ActionBarBaseFragment(), LirBasicReimburseMeView, LirErrorView {

    @Inject
    lateinit var presenter: LirBasicReimburseMePresenter

    @Inject
    lateinit var handler: Handler

    private val errorViewMixin = LirErrorViewMixin()
    private val viewCache by lazy { HashMap<Int, View?>() }

    companion object {
        val className = LirBasicReimburseMeFragment::class.java.name

        fun newInstance(isSetupFlow: Boolean): LirBasicReimburseMeFragment {
            return LirBasicReimburseMeFragment().apply {
                arguments = bundleOf("lir.basic.reimburseme.setup.mode" to isSetupFlow)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected in onCreate, so presenter and handler exist before any view callback.
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lir_basic_reimburse_me_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getViewById(R.id.lirReimburseMe) as AutoFitFontTextView).run {
            setThrottledClickListener {
                presenter.onActionReimbursement()
            }
        }

        bindErrorView(errorViewMixinInjector, viewLifecycleOwner.lifecycle)

        // Missing arguments fall back to false, the non-setup mode.
        val isSetupFlow = arguments?.getBoolean("lir.basic.reimburseme.setup.mode") ?: false
        presenter.attachViewWithLifecycle(this, viewLifecycleOwner.lifecycle, isSetupFlow)
    }

    override fun showLoading() {
        ViewUtils.setVisibility(View.VISIBLE, getViewById(R.id.loadingView))
    }

    override fun hideLoading() {
        ViewUtils.setVisibility(View.GONE, getViewById(R.id.loadingView))
    }

    /**
     * Both info texts are shown only while the button is disabled: a disabled button shows them
     * and an enabled one hides both, so setReimburseEnabled must run first for the intended
     * result.
     */
    override fun showCoverageStartDate(startDate: String) {
        (getViewById(R.id.startDateInfo) as AutoFitFontTextView).text =
            getString(R.string.lir_basic_reimbursement_starts, startDate)

        (getViewById(R.id.startDateInfo) as AutoFitFontTextView).visibility =
            if ((getViewById(R.id.lirReimburseMe) as AutoFitFontTextView).isEnabled) View.GONE else View.VISIBLE

        (getViewById(R.id.reimburseInfo) as AutoFitFontTextView).visibility =
            if ((getViewById(R.id.lirReimburseMe) as AutoFitFontTextView).isEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Turns the reimburse button into a done button with a new click listener that calls
     * onActionDone. After 500 ms it reveals both info texts and shows a snackbar.
     */
    override fun showContent() {
        (getViewById(R.id.lirReimburseMe) as AutoFitFontTextView).setText(R.string.done)
        (getViewById(R.id.lirReimburseMe) as AutoFitFontTextView).setOnClickListener {
            presenter.onActionDone()
        }

        handler.postDelayed(
            {
                // The delayed block may run after the fragment is removed; returning then avoids
                // the non-null casts on views that are no longer there.
                if (!isAdded) return@postDelayed
                ViewUtils.animateVisibility(
                    true,
                    getViewById(R.id.startDateInfo) as AutoFitFontTextView?,
                    getViewById(R.id.reimburseInfo) as AutoFitFontTextView?
                )

                Snackbar.make(
                    getViewById(R.id.lirReimburseMe) as AutoFitFontTextView,
                    R.string.basic_is_on,
                    Snackbar.LENGTH_LONG
                ).run {
                    applyColorAttr(this, R.attr.colorAccent)
                    show()
                }
            },
            500
        )
    }

    /**
     * Enabling shows reimburseInfo and hides the start date; disabling changes only the button and
     * leaves both texts as they were.
     */
    override fun setReimburseEnabled(enabled: Boolean) {
        (getViewById(R.id.lirReimburseMe) as AutoFitFontTextView).isEnabled = enabled
        if (enabled) {
            (getViewById(R.id.startDateInfo) as AutoFitFontTextView).visibility = View.GONE
            (getViewById(R.id.reimburseInfo) as AutoFitFontTextView).visibility = View.VISIBLE
        }
    }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setActionBarButtons(ActionBarBaseFragment.DEFAULT_BUTTONS)
        actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
    }

    override fun onActionBarLeftClick(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    /**
     * Caches lookups by id; a null result is not kept, so it is looked up again on the next call.
     */
    private fun getViewById(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recreated view is not served views from the old one.
        viewCache.clear()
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
}
