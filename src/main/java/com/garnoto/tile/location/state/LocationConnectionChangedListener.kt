/*
 * Single callback that reports location state as a boolean, true meaning connected.
 */
package com.garnoto.tile.location.state

interface LocationConnectionChangedListener {
    fun onConnectionChanged(connected: Boolean)
}
