package com.garnoto.tile.location.state

import android.content.Context
import android.os.Handler
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.managers.ConnectionChangedManager
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.utils.common.LocationPermissionHelper
import com.pelsaza.utils.common.LocationPermissionHelperImpl

/**
 * Turns location on and off events into listener calls; listeners are called on [handler]'s thread.
 */
class LocationConnectionChangedManager(
    context: Context,
    private val handler: Handler
) : ConnectionChangedManager<LocationConnectionChangedListener>(LocationUtils.isLocationEnabled(context)),
    LocationConnectionChangedDelegate, AppLifecycleObject {

    /**
     * Reads the location mode (fragments/ActionRunnable case 4 checks it for battery-saving mode).
     */
    val locationPermissionHelper: LocationPermissionHelper = LocationPermissionHelperImpl(context)

    /**
     * A location state change (fragments/ActionRunnable case 4 passes the battery-saving check);
     * listeners hear it as a connection change.
     */
    fun onLocationStateChanged(connected: Boolean) {
        setConnected(connected)
    }

    override fun notifyListener(listener: LocationConnectionChangedListener, connected: Boolean) {
        handler.post { listener.onConnectionChanged(connected) }
    }

    override fun onLocationConnected() {
        setConnected(true)
    }

    override fun onLocationDisconnected() {
        setConnected(false)
    }

    /**
     * The same location state for callers of the core module's interface (brinotia's scanning
     * view model), whose listeners are the core LocationConnectionChangedListener.
     */
    val coreDelegate: CoreLocationConnectionChangedDelegate = CoreLocationConnectionChangedDelegate(this)
}
