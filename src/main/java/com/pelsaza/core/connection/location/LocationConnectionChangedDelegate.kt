package com.pelsaza.core.connection.location

import com.pelsaza.core.connection.ConnectionChangedListener

/**
 * The location state events, and the listeners that follow them.
 */
interface LocationConnectionChangedDelegate : ConnectionChangedListener<LocationConnectionChangedListener> {

    fun onLocationConnected()

    fun onLocationDisconnected()
}
