/*
 * Shows one tip card on a tile's details screen. When the view is created, it reads the current
 * tip through the presenter's state delegate and stores it on the presenter. It then records the
 * tip as shown, binds the card and sends a DID_SHOW_DETAILS_TIP analytics event. Close and
 * call-to-action taps go up to the host through InteractionListener. E-commerce tips also get a
 * checkout web dialog, built early when prefetch is allowed and shown by showECommerceDialog.
 */
package com.garnoto.tile.peltedor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.garnoto.tile.R
import com.garnoto.tile.databinding.PelteDorTipsFragmentBinding
import com.garnoto.tile.dialogs.ECommerceWebDialog
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class DetailsTipsFragment : Hilt_DetailsTipsFragment(), DetailsTipsFragmentView {

    /**
     * All three lateinit fields must be assigned before onViewCreated runs, since that method and
     * bindTip read them and an unset lateinit throws.
     */
    lateinit var presenter: DetailsTipsFragmentPresenter
    lateinit var webCheckoutFeatureManager: WebCheckoutFeatureManager
    lateinit var tileWebUrlProvider: TileWebUrlProvider

    private val binding by viewBinding(PelteDorTipsFragmentBinding::bind)
    private var interactionListener: InteractionListener? = null

    private var eCommerceWebDialog: ECommerceWebDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement InteractionListener, or this cast throws
        // ClassCastException when the fragment is attached.
        interactionListener = context as InteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pelte_dor_tips_fragment, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is null, the safe calls in onTipAction and dismissTip drop any tap that
        // arrives after detach.
        interactionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is bound to this view and the fragment lifecycle before the tip is read.
        presenter.bind(this, lifecycle)
        presenter.stateDelegate.getTipInfo().let {
            // The presenter must hold the tip before anything else reads presenter.tipInfo,
            // because that field is lateinit.
            presenter.tipInfo = it
            // Only smart alert, auto-on and battery tips change a stored count here. Any other tip
            // passes through without being recorded.
            presenter.stateDelegate.markTipShown(it)
            bindTip(it)

            Dcs.createEvent("DID_SHOW_DETAILS_TIP").also { dcsEvent ->
                if (it is TipInfo.SmartAlertAutoOnTip) {
                    // The tile id is attached only for auto-on tips, while the tip name is
                    // attached for every tip.
                    dcsEvent.bundle.put("tile_id", presenter.tileId)
                }
                dcsEvent.bundle.put("name", it.name())
            }.send()
        }
    }

    override fun onTipAction(tipId: String, action: String) {
        interactionListener?.onTipAction(tipId, action)
    }

    override fun dismissTip() {
        interactionListener?.onTipDismissed()
    }

    private fun bindTip(info: TipInfo) {
        binding.tipsText.text = info.text
        // The image size comes from dimension resources set on the existing layout params, before
        // the image itself is set.
        binding.tipImage.layoutParams.height = resources.getDimensionPixelSize(info.heightRes)
        binding.tipImage.layoutParams.width = resources.getDimensionPixelSize(info.widthRes)
        binding.tipImage.setImageResource(info.imageRes)
        binding.tipsCloseBtn.setOnClickListener {
            dismissTip()
        }
        // The button is made visible only when the tip has CTA text. The click listener below is
        // attached either way.
        info.ctaTextResId?.let {
            binding.tipsCtaBtn.isVisible = true
            binding.tipsCtaBtn.setText(it)
        }
        binding.tipsCtaBtn.setOnClickListener {
            // Both smart alert variants report TIP_ALERTS, and each tip's tileId travels as the
            // tipId argument.
            when (info) {
                is TipInfo.SmartAlertTip -> onTipAction(info.tileId, TIP_ALERTS)
                is TipInfo.SmartAlertAutoOnTip -> onTipAction(info.tileId, TIP_ALERTS)
                is TipInfo.BatteryTip -> onTipAction(info.tileId, TIP_BATTERY)
                is TipInfo.LocationHistoryTip -> onTipAction(info.tileId, TIP_LH)
                is TipInfo.ECommerceTip -> onTipAction(info.tileId, TIP_E_COMMERCE)
            }
        }

        // When prefetch is not skipped, the dialog is built at bind time so its checkout page can
        // preload before the user taps.
        if (info is TipInfo.ECommerceTip && !webCheckoutFeatureManager.isSkipPrefetchEnabled) {
            createECommerceDialog()
        }
    }

    override fun showECommerceDialog() {
        createECommerceDialog()

        // If the activity was null, no dialog exists and this show call does nothing.
        eCommerceWebDialog?.show()
    }

    private fun createECommerceDialog() {
        // Only one dialog is ever built per fragment instance, so later calls reuse it.
        if (eCommerceWebDialog != null) return

        // Preloading is simply the inverse of the skip-prefetch flag.
        val preloadWebCheckout = !webCheckoutFeatureManager.isSkipPrefetchEnabled

        // With no activity attached, the dialog is not created.
        activity?.let {
            eCommerceWebDialog = ECommerceWebDialog(
                it,
                tileWebUrlProvider.getCheckoutUrl("details-tooltip_shopnow"),
                getString(R.string.buy),
                "details-tooltip_shopnow",
                preloadWebCheckout
            )
        }
    }

    interface InteractionListener {
        fun onTipAction(tipId: String, action: String)
        fun onTipDismissed()
    }

    companion object {
        val TAG = DetailsTipsFragment::class.java.name

        /**
         * The action each tip's button reports. Stand-in values: the strings are not in the code.
         */
        const val TIP_ALERTS = "tip_alerts"
        const val TIP_BATTERY = "tip_battery"
        const val TIP_LH = "tip_location_history"
        const val TIP_E_COMMERCE = "tip_e_commerce"
    }
}
