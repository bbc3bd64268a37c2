/*
 * Shows the basic protect legal screen: a list of legal items and a purchase button, both driven
 * by an injected presenter. The fragment injects its dependencies while creating the view. Then
 * onViewCreated binds the error mixin and the presenter to the view lifecycle before wiring up the
 * list and the button. The presenter calls back through the view interface to toggle loading, set
 * the button text, report errors, or open the learn-more, privacy and terms web pages. View
 * lookups go through a per-fragment cache that is emptied when the view is destroyed.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.DynamicActionBarView
import dagger.MembersInjector
import javax.inject.Inject

class BasicProtectLegalFragment : ActionBarBaseFragment(), BasicLegalPresenter.BasicLegalView, LirErrorView {

    @Inject
    lateinit var presenter: BasicLegalPresenter

    private val errorViewMixin = LirErrorViewMixin()

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setActionBarButtons(ActionBarBaseFragment.DEFAULT_BUTTONS)
        actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
    }

    override fun onActionBarLeftClick(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to happen here, before onViewCreated, which uses presenter right away.
        injector.inject(this)
        return inflater.inflate(R.layout.frag_premium_protect_legal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so error handling ends with this view rather than with the
        // fragment.
        bindErrorView(errorViewMixinInjector, viewLifecycleOwner.lifecycle)

        presenter.bindWithLifecycle(this, viewLifecycleOwner.lifecycle)
        initViews()
    }

    private val viewCache by lazy { HashMap<Int, View?>() }

    /**
     * Caches findViewById results by id; getOrPut stores null for a missing view, but a null entry
     * counts as absent, so that id is looked up again on the next call.
     */
    private fun getViewById(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }

    private fun initViews() {
        // Cast to the nullable type, so a layout without this bar passes null instead of throwing.
        ViewUtils.setVisibility(View.GONE, getViewById(R.id.dynamicActionBar) as DynamicActionBarView?)
        getViewById(R.id.rv_legal_items).run {
            this as RecyclerView
            adapter = presenter.getAdapter()
        }
        getViewById(R.id.rv_legal_items).run {
            this as RecyclerView
            layoutManager = LinearLayoutManager(this@BasicProtectLegalFragment.context)
        }

        (getViewById(R.id.btn_purchase) as AutoFitFontTextView).setOnClickListener {
            presenter.submitCoverage()
        }
    }

    override fun showLoading() {
        ViewUtils.setVisibility(View.VISIBLE, getViewById(R.id.loadingView))
    }

    override fun hideLoading() {
        ViewUtils.setVisibility(View.GONE, getViewById(R.id.loadingView))
    }

    override fun openLearnMore() {
        WebActivity.startLearnMore(context, null, null)
    }

    override fun openPrivacyPolicy() {
        WebActivity.startPrivacyPolicy(context)
    }

    override fun launchTos() {
        WebActivity.startTermsOfService(context)
    }

    override fun setPurchaseButtonText(text: String) {
        (getViewById(R.id.btn_purchase) as AutoFitFontTextView).text = text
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Ensures the next view gets fresh lookups rather than views from the destroyed hierarchy.
        viewCache.clear()
    }

    companion object {
        val className = BasicProtectLegalFragment::class.java.name

        fun newInstance(): BasicProtectLegalFragment {
            return BasicProtectLegalFragment()
        }
    }
}
