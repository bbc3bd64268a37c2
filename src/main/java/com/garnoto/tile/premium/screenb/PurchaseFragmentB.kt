/*
 * Purchase screen for the B flow. Arguments are read in onCreate and handed to the adapter, the
 * presenter and the analytics logger when the view is built. After that, the presenter drives the
 * screen back through the PurchaseMvpB.View methods. The button click and onResume are passed on
 * to the presenter. The views come from ButterKnife binding in onCreateView, so the view methods
 * only work until onDestroyView, which sends the listener's summary, releases the views and then
 * detaches the presenter.
 */
package com.garnoto.tile.premium.screenb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.premium.PurchaseActivity
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.TilePremiumSku
import com.garnoto.tile.premium.protect.PremiumLegalFragment
import com.garnoto.tile.premium.protect.premiumLegalFragmentTag
import com.garnoto.tile.premium.skuSerializer
import com.pelsaza.utils.android.openUrl
import javax.inject.Inject

open class PurchaseFragmentB : Hilt_PurchaseFragmentB(), PurchaseMvpB.View {

    @Inject lateinit var purchaseAdapter: PurchaseAdapterB
    @Inject lateinit var purchasePresenter: PurchaseMvpB.Presenter
    @Inject lateinit var purchaseScreenBListener: PurchaseScreenBListener
    @Inject lateinit var purchaseAnalyticsLogger: PurchaseAnalyticsLogger

    /**
     * Both are read from the arguments in onCreate and are null when a key is absent; originScreen
     * goes to the presenter as an empty string in that case.
     */
    private var discoveryPoint: String? = null
    private var originScreen: String? = null

    @BindView(R.id.txt_premium_terms) protected lateinit var txtPremiumTerms: TextView
    @BindView(R.id.btn_purchase) protected lateinit var btnPurchase: TextView
    @BindView(R.id.container_btn_purchase) protected lateinit var containerBtnPurchase: View
    @BindView(R.id.list) protected lateinit var recyclerView: RecyclerView
    protected lateinit var unbinder: Unbinder

    /**
     * Launch flags from the arguments, false when a key is missing; they choose the adapter's
     * items and are passed to the presenter on attach.
     */
    private var showPremiumProtect = false
    private var promoPremiumProtect = false

    /**
     * Returns the purchase button container's height in pixels, which is 0 until it has been laid
     * out.
     */
    override fun getCurrentIndex(): Int = containerBtnPurchase.height
    override fun setButtonText(text: String?) { btnPurchase.text = text }
    override fun launchPurchase(sku: String) { purchasePresenter.startPurchase(requireActivity(), sku) }
    override fun showLegalScreen(sku: TilePremiumSku) {
        // The cast throws unless the host is a PurchaseActivity, so this screen can only open the
        // legal screen from there.
        val purchaseActivity: FragmentActivity = activity as PurchaseActivity
        val transaction: FragmentTransaction = purchaseActivity.supportFragmentManager.beginTransaction()
        // The legal fragment is added on top instead of replacing this one, and pushed on the back
        // stack, so Back removes it and shows this screen again.
        transaction.addToBackStack(premiumLegalFragmentTag)
        val fragment: Fragment = PremiumLegalFragment()
        val bundle = Bundle()
        bundle.putString("ARG_ORIGIN_SCREEN", originScreen)
        bundle.putString("ARG_DISCOVERY_POINT", discoveryPoint)
        bundle.putString("ARG_TILE_PREMIUM_SKU", skuSerializer.serialize(sku))
        fragment.arguments = bundle
        transaction.add(R.id.content, fragment, premiumLegalFragmentTag)
        transaction.commit()
    }
    override fun showDuplicateSubscriptionError() {
        val dialog = MaterialDialog(requireContext(), ModalDialog)
        dialog.message(R.string.issue_duplicated_subscription, null, null)
        dialog.positiveButton(R.string.ok, null) { it.dismiss() }
        dialog.show()
    }
    override fun closeScreen() { requireActivity().finish() }
    override fun openUrl(url: String?) {
        requireContext().openUrl(url)
    }
    override fun setSubscriptionTerms(htmlText: String?) {
        txtPremiumTerms.visibility = View.VISIBLE
        txtPremiumTerms.text = htmlText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        originScreen = requireArguments().getString("ARG_ORIGIN_SCREEN")
        discoveryPoint = requireArguments().getString("ARG_DISCOVERY_POINT")
        showPremiumProtect = requireArguments().getBoolean("ARG_SHOW_PREMIUM_PROTECT")
        promoPremiumProtect = requireArguments().getBoolean("ARG_PROMO_PREMIUM_PROTECT")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.frag_purchase_b, container, false)
        // Binding must happen before any bound field below is touched.
        unbinder = ButterKnife.bind(this, view)
        purchaseAdapter.experiment = originScreen
        purchaseAdapter.variant = discoveryPoint
        // Items are built here from the launch flags; setPremiumProtectSelected rebuilds them
        // later.
        purchaseAdapter.updateItems(showPremiumProtect, promoPremiumProtect)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = purchaseAdapter
        // The listener is given the button container before it starts receiving scroll events.
        purchaseScreenBListener.buttonContainer = containerBtnPurchase
        recyclerView.addOnScrollListener(purchaseScreenBListener)
        // Attached only after the views are bound, since the presenter can call back into view
        // methods that use them.
        purchasePresenter.attachView(this, showPremiumProtect, promoPremiumProtect, originScreen ?: "", discoveryPoint)
        // The promo label is sent only when the promo flag is set, and null otherwise.
        purchaseAnalyticsLogger.logStartedPurchaseFlow(
            originScreen, discoveryPoint, purchasePresenter.productGroup,
            if (promoPremiumProtect) "40_perc_off_protect" else null
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent first, while the presenter is still attached, using its tier, payment type and
        // product group.
        purchaseScreenBListener.send(purchasePresenter.premiumTier, purchasePresenter.paymentType, originScreen, discoveryPoint, purchasePresenter.productGroup)
        unbinder.unbind()
        purchasePresenter.unbindView()
    }

    @OnClick(R.id.btn_purchase)
    fun onPurchaseClick() {
        purchasePresenter.onStartTrialClick(originScreen ?: "", discoveryPoint)
    }

    override fun onResume() {
        super.onResume()
        purchasePresenter.onResume()
    }

    override fun setPremiumProtectSelected(showPremiumProtect: Boolean) {
        // The new selection goes only to the adapter, while the promo flag stays the one from the
        // arguments.
        purchaseAdapter.updateItems(showPremiumProtect, promoPremiumProtect)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
