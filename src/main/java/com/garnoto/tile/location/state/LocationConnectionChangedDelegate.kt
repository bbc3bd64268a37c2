/*
 * Callback pair for location turning on or off, one method each.
 */
package com.garnoto.tile.location.state

interface LocationConnectionChangedDelegate {
    fun onLocationConnected()
    fun onLocationDisconnected()
}
