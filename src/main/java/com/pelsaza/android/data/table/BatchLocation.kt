/*
 * Read-only location record: latitude, longitude, timestamp and horizontal accuracy are always
 * set; altitude, speed, course and their accuracies are nullable.
 */
package com.pelsaza.android.data.table

/**
 * The phone location of one batch update.
 */
interface BatchLocation {
    val id: String
    val timestamp: Long
    val latitude: Double
    val longitude: Double
    val horizontalAccuracy: Float
    val altitude: Float?
    val verticalAccuracy: Float?
    val speed: Float?
    val speedAccuracy: Float?
    val course: Float?
    val courseAccuracy: Float?
}
