/*
 * Supplies the last known location. It prefers the still-location provider's answer and falls back
 * to the persisted last location when that answer is null.
 */
package com.garnoto.tile.location

import android.location.Location
import com.pelsaza.android.location.LocationProvider

class CompositeLocationProvider(
    val lastLocationPersistor: LastLocationPersistor,
    private val stillLocationProvider: StillLocationProvider,
) : LocationProvider {

    override fun getLastLocation(): Location? = stillLocationProvider.getStillLocation() ?: lastLocationPersistor.getLastLocation()
}
