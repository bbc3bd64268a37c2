/*
 * A premium upsell dialog built from resource ids and analytics strings. newInstance packs these
 * into arguments together with a fixed premium header. onViewCreated injects dependencies, binds
 * views, reads the arguments, sends a show event and fills in the texts. The unlock click opens
 * either the protect purchase screen or the plain one, depending on a flag from the arguments, and
 * closes the dialog either way.
 */
package com.garnoto.tile.premium

import com.garnoto.tile.TileApplication
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.garnoto.tile.R
import com.pelsaza.android.analytics.dcs.Dcs
import javax.inject.Inject

open class PremiumModal : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            titleResId: Int,
            descResId: Int,
            feature: String?,
            screen: String?,
            discoveryPoint: String?,
            showPremiumProtect: Boolean
        ): PremiumModal {
            // The header resource is not a parameter; every instance uses the premium_feature
            // string.
            val fragment = PremiumModal()
            val bundle = Bundle()
            bundle.putInt("ARG_HEADER_RES_ID", R.string.premium_feature)
            bundle.putInt("ARG_TITLE_RES_ID", titleResId)
            bundle.putInt("ARG_DESC_RES_ID", descResId)
            bundle.putString("ARG_ANALYTICS_FEATURE", feature)
            bundle.putString("ARG_ANALYTICS_SCREEN", screen)
            bundle.putString("ARG_ANALYTICS_DISCOVERY_POINT", discoveryPoint)
            bundle.putBoolean("ARG_SHOW_PREMIUM_PROTECT", showPremiumProtect)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var purchaseLauncher: PurchaseLauncher

    @Inject
    lateinit var purchaseAnalyticsLogger: PurchaseAnalyticsLogger

    @BindView(R.id.txt_header)
    lateinit var txtHeader: TextView

    @BindView(R.id.txt_title)
    lateinit var txtTitle: TextView

    @BindView(R.id.txt_description)
    lateinit var txtDescription: TextView

    private var feature: String? = null
    private var screen: String? = null
    private var discoveryPoint: String? = null
    private var showPremiumProtect: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_premium_modal, container, false)
    }

    @OnClick
    public fun onCloseClick() {
        dismiss()
    }

    @OnClick
    public fun onUnlockPremiumClick() {
        // The launch is skipped when the fragment is detached, but dismiss still runs.
        if (isAdded) {
            if (showPremiumProtect) {
                // This path requires screen to be non-null, while the plain path accepts null.
                purchaseLauncher.launchPurchaseScreenWithProtect(
                    activity!!, screen!!, discoveryPoint, isProtectScreenEnabled = true
                )
            } else {
                purchaseLauncher.launchPurchaseScreen(requireActivity(), screen, discoveryPoint)
            }
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Injection happens here rather than on attach, so the launcher and logger are only usable
        // after the view exists, including in the click handlers.
        TileApplication.appComponent().injectPremiumModal(this)
        // Binding must come before the setText calls below, which use the bound views.
        ButterKnife.bind(this, view)

        val headerResId = arguments!!.getInt("ARG_HEADER_RES_ID")
        val titleResId = arguments!!.getInt("ARG_TITLE_RES_ID")
        val descResId = arguments!!.getInt("ARG_DESC_RES_ID")
        // These fields are read later by onUnlockPremiumClick to pick and fill the purchase
        // screen.
        feature = arguments!!.getString("ARG_ANALYTICS_FEATURE")
        screen = arguments!!.getString("ARG_ANALYTICS_SCREEN")
        discoveryPoint = arguments!!.getString("ARG_ANALYTICS_DISCOVERY_POINT")
        showPremiumProtect = arguments!!.getBoolean("ARG_SHOW_PREMIUM_PROTECT")

        // The event carries variant and experiment, plus free_trial_used as 0 when the
        // subscription is trial eligible, else 1.
        val event = Dcs.createEvent("DID_SHOW_PREMIUM_MODAL")
        event.put("feature", feature)
        event.put("screen", screen)
        event.put("variant", purchaseAnalyticsLogger.variant)
        event.put("experiment", purchaseAnalyticsLogger.experiment)
        event.putInt(if (purchaseAnalyticsLogger.subscriptionDelegate.isTrialEligible) 0 else 1, "free_trial_used")
        event.send()

        txtHeader.setText(headerResId)
        txtTitle.setText(titleResId)
        txtDescription.setText(descResId)
    }
}
