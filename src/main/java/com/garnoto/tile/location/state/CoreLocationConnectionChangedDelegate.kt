package com.garnoto.tile.location.state

import com.pelsaza.core.connection.location.LocationConnectionChangedDelegate
import com.pelsaza.core.connection.location.LocationConnectionChangedListener as CoreLocationConnectionChangedListener

/**
 * [manager] seen through the core module's LocationConnectionChangedDelegate: each core listener
 * hears the manager's changes through a listener of this package, held here as long as the core
 * listener is registered (the manager holds its listeners weakly).
 */
class CoreLocationConnectionChangedDelegate(
    private val manager: LocationConnectionChangedManager
) : LocationConnectionChangedDelegate {

    private val listeners = HashMap<CoreLocationConnectionChangedListener, LocationConnectionChangedListener>()

    override fun onLocationConnected() = manager.onLocationConnected()

    override fun onLocationDisconnected() = manager.onLocationDisconnected()

    override fun addListener(listener: CoreLocationConnectionChangedListener) {
        val forward = synchronized(listeners) {
            if (listeners.containsKey(listener)) return
            object : LocationConnectionChangedListener {
                override fun onConnectionChanged(connected: Boolean) = listener.onLocationConnectionChanged(connected)
            }.also { listeners[listener] = it }
        }
        manager.addListener(forward)
    }

    override fun removeListener(listener: CoreLocationConnectionChangedListener) {
        val forward = synchronized(listeners) { listeners.remove(listener) } ?: return
        manager.removeListener(forward)
    }
}
