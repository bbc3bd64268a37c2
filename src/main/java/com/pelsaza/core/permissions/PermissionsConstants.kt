package com.pelsaza.core.permissions

import android.Manifest

/**
 * The permission sets that the permission screens request.
 */
object PermissionsConstants {

    /** Precise and approximate location, asked for together. */
    @JvmField
    val FOREGROUND_LOCATION: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Background location, asked for on its own after the foreground step (API 30+). */
    @JvmField
    val BACKGROUND_LOCATION: Array<String> = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** Foreground and background location in a single request (before API 30). */
    @JvmField
    val LOCATION: Array<String> = FOREGROUND_LOCATION + BACKGROUND_LOCATION

    /** The nearby devices permissions that hasAllBluetoothPermissions checks (API 31+). */
    @JvmField
    val NEARBY_DEVICE_PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE
    )
}
