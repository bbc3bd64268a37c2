/*
 * Callback for an address lookup; only onAddressResolved lacks a default no-op body.
 */
package com.garnoto.tile.geo

import android.location.Address

interface GeoTarget {

    fun onStarted() {}

    fun onAddressResolved(address: Address)

    fun onFinished() {}
}
