package com.pelsaza.android.data.table

/**
 * A position with its horizontal accuracy in meters.
 */
interface GeoLocation {
    val latitude: Double
    val longitude: Double
    val accuracy: Float
}
