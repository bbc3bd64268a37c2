/*
 * Carries one position fix plus its distance from where scanning began, built from an Android
 * Location by the companion factory.
 */
package com.pelsaza.brinotia.models

import android.location.Location

data class BrinoTiaLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val distanceFromInitialLocation: Float
) {
    companion object {
        /**
         * Copies coordinates and accuracy from the fix; the caller supplies the distance.
         */
        fun fromLocation(location: Location, distanceFromInitialLocation: Float): BrinoTiaLocation {
            return BrinoTiaLocation(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = location.accuracy,
                distanceFromInitialLocation = distanceFromInitialLocation
            )
        }
    }
}
