/*
 * Converts a smart alert location into an Android Location, carrying its radius over as the
 * accuracy value.
 */
@file:JvmName("SmartAlertLocationKt")

package com.pelsaza.android.data.table

import android.location.Location

fun SmartAlertLocation.toLocation(): Location {
    return Location("Smart Alert Location").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
        accuracy = radius
    }
}
