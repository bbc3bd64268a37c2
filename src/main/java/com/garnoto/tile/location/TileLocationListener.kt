package com.garnoto.tile.location

import android.location.Location

/**
 * Receives each location with the name of what produced it.
 */
interface TileLocationListener {
    fun onLocationChanged(location: Location, type: String)
}
