/*
 * Handles taps on a link-account control on the smart-home detail screen. Each tap asks the
 * fragment's interaction listener to start linking for the given smart home. It then sends an
 * analytics event keyed by the fragment's smart-home id. The actionType given at construction only
 * decides whether that event's action reads link_account or relink_account.
 */
package com.garnoto.tile.smarthome.ui

import android.view.View
import com.garnoto.tile.smarthome.model.SmartHome
import com.pelsaza.android.analytics.dcs.Dcs

class DetailLinkAccountClickListener(val fragment: SmartHomeDetailFragment,
                                     val smartHome: SmartHome,
                                     val actionType: Int) : View.OnClickListener {

    companion object {
        const val LINK_ACCOUNT = 0
    }

    override fun onClick(v: View?) {
        // Any actionType other than LINK_ACCOUNT, for example 1, is logged as relink_account,
        // while the listener call is the same in both branches.
        when (actionType) {
            LINK_ACCOUNT -> {
                fragment.interactionListener.onInteraction(SmartHomeHubListenerType.LinkAccountListener(smartHome))
                Dcs.createEvent("DID_TAKE_ACTION_SMART_HOME_SCREEN").run {
                    putTwoEntries("smart_home", fragment.smartHomeId, "action", "link_account")
                    send()
                }
            }
            else -> {
                fragment.interactionListener.onInteraction(SmartHomeHubListenerType.LinkAccountListener(smartHome))
                Dcs.createEvent("DID_TAKE_ACTION_SMART_HOME_SCREEN").run {
                    putTwoEntries("smart_home", fragment.smartHomeId, "action", "relink_account")
                    send()
                }
            }
        }
    }
}
