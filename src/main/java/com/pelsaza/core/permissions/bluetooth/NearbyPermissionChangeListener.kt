package com.pelsaza.core.permissions.bluetooth

/**
 * Told when the nearby devices (Bluetooth) permission changes. A fun interface, so a Kotlin
 * lambda can be registered.
 */
fun interface NearbyPermissionChangeListener {
    fun onNearbyPermissionChanged()
}
