/*
 * Shows the introductory and regular prices that the presenter pushes through showPrices. The buy
 * button passes the purchase to the presenter and the all-plans button passes it to
 * purchaseLauncher, both with SCREEN. The presenter is bound once the price views are found and
 * unbound before they are cleared.
 */
package com.garnoto.tile.premium.intropurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Offers premium at its introductory price; "see all plans" opens the full purchase screen.
 */
@AndroidEntryPoint
class IntroPurchaseFragment : Hilt_IntroPurchaseFragment(), IntroPurchaseView {

    /**
     * Injected on attach, so it is set before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: IntroPurchasePresenter

    @Inject
    lateinit var purchaseLauncher: PurchaseLauncher

    @Inject
    lateinit var subscriptionFeatureManager: SubscriptionFeatureManager

    /**
     * These stay non-null only while the view exists.
     */
    private var introPriceView: TextView? = null
    private var regularPriceView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_intro_purchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        introPriceView = view.findViewById(R.id.txt_intro_purchase_intro_price)
        regularPriceView = view.findViewById(R.id.txt_intro_purchase_regular_price)
        view.findViewById<View>(R.id.btn_intro_purchase).setOnClickListener {
            // requireActivity throws if the fragment is detached; clicks arrive only while the
            // view is alive.
            presenter.onPurchaseClick(requireActivity(), SCREEN)
        }
        view.findViewById<View>(R.id.btn_intro_purchase_all_plans).setOnClickListener {
            purchaseLauncher.launchPurchaseScreen(requireActivity(), SCREEN, null)
        }
        // Binding after the views are found lets the first showPrices reach them.
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        presenter.unbindView()
        introPriceView = null
        regularPriceView = null
        super.onDestroyView()
    }

    /**
     * Safe calls make prices that arrive after onDestroyView a no-op.
     */
    override fun showPrices(introductoryPrice: String, regularPrice: String) {
        introPriceView?.text = introductoryPrice
        regularPriceView?.text = regularPrice
    }

    companion object {
        /**
         * The screen name that both buttons pass on.
         */
        private const val SCREEN = "intro_purchase"
    }
}
