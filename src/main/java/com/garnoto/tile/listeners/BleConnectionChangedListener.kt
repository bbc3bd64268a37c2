/*
 * Declares a single callback that receives whether a connection is now established.
 */
package com.garnoto.tile.listeners

interface BleConnectionChangedListener {
    fun onConnectionChanged(connected: Boolean)
}
