/*
 * Controls fused location updates and one-shot current-location requests; Boolean results report
 * whether the request succeeded.
 */
package com.pelsaza.android.location.update

import android.location.Location

interface TileLocationUpdateClient {

    fun stopUpdates(): Boolean

    fun getCurrentLocation(): Location?

    fun requestCurrentLocation()

    fun startHighAccuracyUpdates(): Boolean

    fun startBalancedUpdates(): Boolean
}
