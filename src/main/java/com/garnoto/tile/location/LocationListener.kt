/*
 * Callbacks that LocationListeners fans out: an accepted update, its completed analytics send, no
 * location available, and errors.
 */
package com.garnoto.tile.location

import android.location.Location

interface LocationListener {

    fun onLocationUpdated(location: Location, locationReason: String)

    fun onLocationUpdateSent(location: Location, locationReason: String)

    fun onLocationUnavailable()

    fun onLocationError(exception: Exception)
}
