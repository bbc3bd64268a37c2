/*
 * Handles taps on a link-account control in a smart-home list row. It forwards a link request for
 * that smart home and logs the tap, with relink choosing relink_account over link_account.
 */
package com.garnoto.tile.smarthome.ui

import android.view.View
import com.garnoto.tile.smarthome.model.SmartHome
import com.pelsaza.android.analytics.dcs.Dcs

class ItemLinkAccountClickListener(val listener: SmartHomeClickListener?, val smartHome: SmartHome, val relink: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a null listener nothing is forwarded, but the tap is still logged.
        listener?.onItemClick(SmartHomeHubListenerType.LinkAccountListener(smartHome))
        val action = if (relink) "relink_account" else "link_account"
        Dcs.createEvent("DID_TAKE_ACTION_SMART_HOME_LIST_SCREEN").run {
            putTwoEntries("smart_home", smartHome.id, "action", action)
            send()
        }
    }
}
