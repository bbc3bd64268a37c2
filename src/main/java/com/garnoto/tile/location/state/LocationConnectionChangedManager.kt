package com.garnoto.tile.location.state

import android.content.Context
import android.os.Handler
import com.garnoto.tile.managers.ConnectionChangedManager
import com.garnoto.tile.utils.LocationUtils

/**
 * Turns location on and off events into listener calls; listeners are called on [handler]'s thread.
 */
class LocationConnectionChangedManager(
    context: Context,
    private val handler: Handler
) : ConnectionChangedManager<LocationConnectionChangedListener>(LocationUtils.isLocationEnabled(context)),
    LocationConnectionChangedDelegate {

    override fun notifyListener(listener: LocationConnectionChangedListener, connected: Boolean) {
        handler.post { listener.onConnectionChanged(connected) }
    }

    override fun onLocationConnected() {
        setConnected(true)
    }

    override fun onLocationDisconnected() {
        setConnected(false)
    }
}
