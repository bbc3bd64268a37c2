/*
 * Callback contract for location update events; every method has an empty default, so implementers
 * override only what they need.
 */
package com.pelsaza.android.location

import android.location.Location

interface LocationListener {
    fun onUpdatesStarted() {}

    fun onLocationReceived(location: Location, reason: String) {}

    fun onLocationAccepted(location: Location, reason: String) {}

    fun onError(e: Exception) {}

    fun onUpdatesStopped() {}
}
