package com.pelsaza.android.data.table

/**
 * Represent a smart alert location with a name, lat, long and radius. This also has an id
 */
data class SmartAlertLocation(
    val id: String,
    var name: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float
)
