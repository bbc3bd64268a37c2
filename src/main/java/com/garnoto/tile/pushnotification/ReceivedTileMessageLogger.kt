package com.garnoto.tile.pushnotification

import com.pelsaza.android.analytics.dcs.DcsEvent

/**
 * A DcsEvent callback that sets the event's source to tile and its type to the constructor value.
 */
internal class ReceivedTileMessageLogger(private val type: String) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.putString("source", "tile")
        event.putString("type", type)
    }
}
