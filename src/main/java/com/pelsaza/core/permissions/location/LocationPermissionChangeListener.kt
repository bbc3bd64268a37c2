/*
 * Single-method callback invoked with no arguments when location permission changes.
 */
package com.pelsaza.core.permissions.location

fun interface LocationPermissionChangeListener {
    fun onLocationPermissionChanged()
}
