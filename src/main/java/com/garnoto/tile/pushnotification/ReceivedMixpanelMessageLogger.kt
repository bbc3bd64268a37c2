package com.garnoto.tile.pushnotification

import com.pelsaza.android.analytics.dcs.DcsEvent

/**
 * A DcsEvent callback that sets the event's source to mixpanel and its type to the constructor
 * value.
 */
internal class ReceivedMixpanelMessageLogger(private val type: String) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.putString("source", "mixpanel")
        event.putString("type", type)
    }
}
