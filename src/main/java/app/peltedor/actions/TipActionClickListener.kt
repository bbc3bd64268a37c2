/*
 * Handles a tip's action button according to the tip's subtype. A smart-alert tip opens setup, an
 * auto-on tip opens alert customisation and then clears and dismisses itself, and an e-commerce
 * tip shows the shop dialog. Each of these sends a DID_TAKE_ACTION_DETAILS_TIP event naming its
 * action, and any other tip type does nothing.
 */
package app.peltedor.actions

import android.view.View
import com.garnoto.tile.peltedor.DetailsTipsFragment
import com.garnoto.tile.peltedor.TipInfo
import com.pelsaza.android.analytics.dcs.Dcs

class TipActionClickListener(private val tipInfo: TipInfo, private val fragment: DetailsTipsFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        val event = tipInfo
        val eventresponse = fragment
        if (event is TipInfo.SmartAlertTip) {
            val detailsTipsPresenter = eventresponse.tipsPresenter()
            detailsTipsPresenter.view?.let { it.onTipAction("smart_alerts_tip", "smart_alerts_tip") }
            val dcsEvent = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_TIP")
            val dcsBundle = dcsEvent.bundle
            dcsBundle.put("action", "setup")
            dcsBundle.put("name", event.analyticsName())
            // The tile id is reported for both smart-alert variants but not for the e-commerce
            // tip.
            dcsBundle.put("tile_id", detailsTipsPresenter.tileId)
            dcsEvent.send()
        } else if (event is TipInfo.SmartAlertAutoOnTip) {
            val detailsTipsPresenter = eventresponse.tipsPresenter()
            detailsTipsPresenter.view?.let { it.onTipAction("sa_auto_on_tip", "smart_alerts_auto_on_tip") }
            val dcsEvent = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_TIP")
            val dcsBundle = dcsEvent.bundle
            dcsBundle.put("action", "customize_alerts")
            dcsBundle.put("name", event.analyticsName())
            dcsBundle.put("tile_id", detailsTipsPresenter.tileId)
            dcsEvent.send()
            // Only this branch clears the tip from stored state and dismisses it. The other two
            // branches leave both as they are.
            detailsTipsPresenter.stateDelegate.clearTip(event)
            detailsTipsPresenter.view?.let { it.dismissTip() }
        } else if (event is TipInfo.ECommerceTip) {
            val detailsTipsPresenter = eventresponse.tipsPresenter()
            detailsTipsPresenter.view?.let { it.showECommerceDialog() }
            val dcsEvent = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_TIP")
            val dcsBundle = dcsEvent.bundle
            dcsBundle.put("action", "shop_now")
            dcsBundle.put("name", event.analyticsName())
            dcsEvent.send()
        }
    }
}
