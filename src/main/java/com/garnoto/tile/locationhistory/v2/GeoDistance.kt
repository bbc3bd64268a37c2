package com.garnoto.tile.locationhistory.v2

import android.location.Location
import com.pelsaza.android.data.table.GeoLocation

/**
 * The distance in metres between two positions, as android.location.Location measures it.
 */
fun distanceBetween(first: GeoLocation, second: GeoLocation): Double {
    val results = FloatArray(1)
    Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, results)
    return results[0].toDouble()
}
