/*
 * Runs after terms acceptance succeeds in ProtectLegalPresenter.onPurchaseClick and picks the
 * payment route from the current subscription's payment provider. A web provider shows the web
 * payment view, while any other provider goes to in-app billing for the presenter's chosen SKU.
 * Both routes send the same signup last-step analytics event with the presenter's screen,
 * discovery point and tier. The two events differ only in the action value: "web_subscribe" or
 * "subscribe".
 */
package com.garnoto.tile.premium.protect

import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.lir.LirRequestResult
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.isWebPaymentProvider

class ProtectLegalPurchaseSuccessHandler(
    private val presenter: ProtectLegalPresenter,
    private val activity: FragmentActivity
) : (LirRequestResult) -> Unit {
    override fun invoke(lirRequestResult: LirRequestResult) {
        if (presenter.subscriptionDelegate.getSubscription().paymentProvider.isWebPaymentProvider()) {
            // Does nothing when the view is detached, but the analytics event below is still sent.
            presenter.view?.showWebPayment()

            Dcs.createEvent(
                "DID_TAKE_ACTION_IR_SIGNUP_LAST_STEP_SCREEN",
                "UserAction",
                "B"
            ).apply {
                with(bundle) {
                    put("action", "web_subscribe")
                    put("screen", presenter.originScreen)
                    put("discovery_point", presenter.discoveryPoint)
                    put("tier", presenter.premiumTier)
                }
                send()
            }

        } else {
            Dcs.createEvent(
                "DID_TAKE_ACTION_IR_SIGNUP_LAST_STEP_SCREEN",
                "UserAction",
                "B"
            ).apply {
                with(bundle) {
                    put("action", "subscribe")
                    put("screen", presenter.originScreen)
                    put("discovery_point", presenter.discoveryPoint)
                    put("tier", presenter.premiumTier)
                }
                send()
            }

            val sku = presenter.tilePremiumSku.sku
            presenter.billingDelegate.launchBilling(activity, sku)
        }
    }
}
