/*
 * Shows a battery-details dialog with a transparent window background. When the view is created it
 * reads its analytics context from the fragment arguments and sends a display event. One click
 * handler closes the dialog. Another opens a web page listing excluded regions, then logs a
 * take-action entry and sends a dedicated event. The analytics fields are set only in
 * onViewCreated, so the click handlers depend on it having run.
 */
package com.garnoto.tile.premium

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import butterknife.OnClick
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BatteryModal : Hilt_BatteryModal() {

    @Inject
    lateinit var purchaseAnalyticsLogger: PurchaseAnalyticsLogger

    private var originScreen: String? = null
    private var discoveryPoint: String? = null
    private var purchaseScreenType: String? = null
    private var promoType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_premium_battery_modal, container, false)
    }

    @OnClick
    public fun onCloseClick() {
        dismiss()
    }

    /**
     * Opens the page with a view intent, then logs the action under the battery_details label.
     */
    @OnClick
    public fun onListOfRegions() {
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://support.example/hc/en-us/articles/4402659611799")))

        purchaseAnalyticsLogger.logTakeActionPurchaseScreen(
            "battery_details",
            originScreen,
            discoveryPoint,
            purchaseScreenType,
            promoType
        )

        val tileEvent = purchaseAnalyticsLogger.createPurchaseEvent(
            "DID_VIEW_LIST_OF_EXCLUDED_BATTERY_REGIONS",
            originScreen,
            discoveryPoint,
            purchaseScreenType,
            promoType
        )

        tileEvent.put("variant", purchaseAnalyticsLogger.variant)
        // Sends 0 for free_trial_used when the subscription is still trial eligible, otherwise 1.
        tileEvent.putInt(if (purchaseAnalyticsLogger.subscriptionDelegate.isTrialEligible) 0 else 1, "free_trial_used")
        tileEvent.send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        ButterKnife.bind(this, view)

        // Each argument may be absent and then stays null, but the arguments bundle itself must
        // exist.
        originScreen = arguments!!.getString("ARG_ORIGIN_SCREEN")
        discoveryPoint = arguments!!.getString("ARG_DISCOVERY_POINT")
        purchaseScreenType = arguments!!.getString("ARG_PURCHASE_SCREEN_TYPE")
        promoType = arguments!!.getString("ARG_PROMO_TYPE")

        purchaseAnalyticsLogger.createPurchaseEvent(
            "DID_DISPLAY_BATTERY_MODAL",
            originScreen,
            discoveryPoint,
            purchaseScreenType,
            promoType
        ).send()
    }

    companion object {
        @JvmField
        val TAG: String = PremiumModal::class.java.name
    }
}
