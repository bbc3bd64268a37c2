/*
 * Shows the brand list and leaves the decisions to NuxBrandSelectPresenter. onViewCreated binds
 * this view to the presenter, registers the presenter's catalog listener, shows loading and reads
 * the brands on the presenter's workExecutor, posting them to uiHandler as ActionRunnable kind 2
 * with the presenter. The presenter answers through NuxBrandSelectView: showBrands runs
 * ActionRunnable kind 1, and showContent, showEmptyState and showErrorMessage switch the visible
 * layout. A tapped brand goes from the adapter's click listener to the host activity's
 * showCompatibleDevices. onDestroyView undoes the setup in reverse order and drops the binding.
 */
package com.garnoto.tile.nux.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.ECommerceWebDialog
import com.garnoto.tile.nux.postactivation.NuxPostActivationClickListener
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.android.data.table.Brand
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The brand list at the start of activation: the Tile brand first, then a header and the partner
 * brands (ActionRunnable 1). The presenter reports loading, content and empty states.
 */
@AndroidEntryPoint
class NuxBrandSelectFragment : Hilt_NuxBrandSelectFragment(), NuxBrandSelectView, OnBrandItemClickListener {

    @Inject
    lateinit var appPoliciesDelegate: AppPoliciesDelegate

    @Inject
    lateinit var listAdapter: NuxBrandSelectListAdapter

    @Inject
    lateinit var presenter: NuxBrandSelectPresenter

    @Inject
    lateinit var webCheckoutFeatureManager: WebCheckoutFeatureManager

    @Inject
    lateinit var tileWebUrlProvider: TileWebUrlProvider

    /** A view with its root, for the included loading and error layouts. */
    class Layout(val root: View)

    /** The error layout's views. */
    class ErrorView(val container: View, val messageText: TextView, val retryButton: Button)

    /** The views of frag_nux_brand_select that the screen binds. */
    class Binding(val root: View) {
        /**
         * Found once per view; Binding is rebuilt in each onViewCreated.
         */
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        val loadingLayout = Layout(root.findViewById(R.id.loading_layout))
        val errorLayout = Layout(root.findViewById(R.id.error_layout))
        /**
         * errorLayout and errorView.container wrap the same R.id.error_layout view.
         */
        val errorView = ErrorView(
            root.findViewById(R.id.error_layout),
            root.findViewById(R.id.error_message),
            root.findViewById(R.id.retry_button)
        )
    }

    private var _binding: Binding? = null
    /**
     * requireNotNull throws IllegalArgumentException when read before onViewCreated or after
     * onDestroyView.
     */
    val binding: Binding get() = requireNotNull(_binding)

    fun binding(): Binding = binding

    fun requireBinding(): Binding = binding

    fun getAdapter(): NuxBrandSelectListAdapter = listAdapter

    /** The brand list's load request; the retry button (NuxPostActivationClickListener 2) sends it again. */
    inner class BrandsLoadEvent {
        fun send() {
            // The catalog is read on the worker, and the result goes to the presenter on
            // uiHandler's thread, as in onViewCreated.
            presenter.workExecutor.execute {
                presenter.uiHandler.post(ActionRunnable(2, presenter.productCatalog.getBrands(), presenter))
            }
        }
    }

    /** What the screen keeps across a retry: the load request. */
    inner class BrandSelectState {
        /**
         * One load request per fragment instance, made with the state.
         */
        val event = BrandsLoadEvent()
    }

    private val state = BrandSelectState()

    fun viewModel(): BrandSelectState = state

    /**
     * Set to true by showBrandDetails and read through isActivationInProgress; this class never
     * sets it back to false.
     */
    private var activationInProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_brand_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        // Set before the adapter is attached, so the first bound row already reports taps here.
        listAdapter.onBrandItemClickListener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        // With no argument the flow is "activation", matching the activity's default.
        presenter.flow = arguments?.getString(ARG_FLOW) ?: "activation"
        presenter.entryPoint = arguments?.getString(ARG_ENTRY_POINT)
        // The view is bound before the listener is added, and onDestroyView removes the listener
        // before unbinding, so the listener is only registered while this view is bound.
        presenter.bindView(this)
        presenter.productCatalogListeners.addListener(presenter.productCatalogListener)
        // Shown before the asynchronous read starts; showContent, showEmptyState and
        // showErrorMessage hide it again.
        showLoading()
        presenter.workExecutor.execute {
            val brands = presenter.productCatalog.getBrands()
            presenter.uiHandler.post(ActionRunnable(2, brands, presenter))
        }
    }

    override fun onDestroyView() {
        // Reverse of the setup order in onViewCreated.
        presenter.productCatalogListeners.removeListener(presenter.productCatalogListener)
        presenter.unbindView()
        // After this, any show or hide call that reaches binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
        ViewUtils.setVisible(true, binding.loadingLayout.root)
    }

    override fun hideLoading() {
        ViewUtils.setVisible(false, binding.loadingLayout.root)
    }

    override fun showErrorMessage() {
        hideLoading()
        binding.errorView.container.visibility = View.VISIBLE
        // The listener is set again each time the error shows, replacing the one set before; kind
        // 2 sends the load again.
        binding.errorView.retryButton.setOnClickListener(NuxPostActivationClickListener(this, 2))
    }

    override fun showTileBrands() {
        // Position 0 holds the Tile brand.
        binding.recyclerView.scrollToPosition(0)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showBrandDetails(brand: Brand, productCategories: ArrayList<*>) {
        // The flag is set even when the host is not NuxBrandSelectActivity, in which case nothing
        // opens.
        activationInProgress = true
        (activity as? NuxBrandSelectActivity)?.showCompatibleDevices(brand.code)
    }

    /** The shop's checkout page, as Settings' Shop row opens it. */
    override fun showShopNow() {
        // The same campaign string goes into the checkout URL and to the dialog.
        val campaign = "brand_select_shop"
        ECommerceWebDialog(requireActivity(), tileWebUrlProvider.getCheckoutUrl(campaign), getString(R.string.buy), campaign, false).show()
    }

    override fun showNextScreen() {}

    override fun showSkipDialog() {}

    override fun showSearchResults() {}

    override fun showPartnerBrands() {
        // HeaderListItem is a singleton object, so indexOf finds that exact row; it gives -1 when
        // the list has no header yet, and then nothing scrolls.
        val headerIndex = listAdapter.items.indexOf(HeaderListItem)
        if (headerIndex >= 0) binding.recyclerView.scrollToPosition(headerIndex)
    }

    override fun showBrands(brands: List<Brand>) {
        // Runs at once on the calling thread, not posted.
        ActionRunnable(1, this, brands).run()
    }

    /**
     * Hides loading and the error layout and shows the list.
     */
    override fun showContent() {
        hideLoading()
        binding.errorView.container.visibility = View.GONE
        ViewUtils.setVisible(true, binding.recyclerView)
    }

    /**
     * The error layout is left as it is.
     */
    override fun showEmptyState() {
        hideLoading()
        ViewUtils.setVisible(false, binding.recyclerView)
    }

    override fun hideEmptyState() {
        ViewUtils.setVisible(true, binding.recyclerView)
    }

    override fun onBrandClicked(brand: Brand) {
        // The categories list is always empty here.
        showBrandDetails(brand, ArrayList<Any>())
    }

    override fun onLinkHaveATilePlusClicked() {}

    override fun onActivateLabelClicked() {}

    override fun onShopNowClicked() {
        showShopNow()
    }

    override fun isActivationInProgress(): Boolean = activationInProgress

    companion object {
        /**
         * Also the tag the activity uses when it first adds this fragment.
         */
        const val TAG = "NuxBrandSelectFragment"
        const val ARG_FLOW = "flow"
        const val ARG_ENTRY_POINT = "entry_point"
    }
}
