package com.garnoto.tile.utils

import android.content.Context

/**
 * Answers the Bluetooth permission and PendingIntent questions whose answer depends on the
 * target SDK the app is built for.
 */
interface AppTargetSdkHelper {

    fun hasAllBluetoothPermissions(context: Context): Boolean

    fun isAtLeastSdk31(): Boolean

    /**
     * True unless an implementation knows of an audio mode that blocks.
     */
    fun isAudioModeAllowed(context: Context): Boolean = true

    fun hasScanPermission(context: Context): Boolean

    fun hasConnectPermission(context: Context): Boolean

    fun hasAdvertisePermission(context: Context): Boolean

    fun adjustPendingIntentFlags(flags: Int): Int

    fun getPendingIntentFlags(flags: Int): Int = adjustPendingIntentFlags(flags)

    fun pendingIntentFlags(flags: Int): Int = adjustPendingIntentFlags(flags)

    fun getPendingIntentFlagMutableOrDefault(flags: Int): Int = adjustPendingIntentFlags(flags)

    /**
     * The nearby devices permissions (scan, connect, advertise) exist from Android 12.
     */
    fun isNearbyDevicesPermissionSupported(): Boolean = isAtLeastSdk31()

    fun hasNearbyDevicesPermission(context: Context): Boolean = hasAllBluetoothPermissions(context)

    fun hasNearbyDevicePermission(context: Context): Boolean = hasAllBluetoothPermissions(context)

    fun isNearbyDevicePermissionGranted(context: Context): Boolean = hasAllBluetoothPermissions(context)

    /**
     * Asking the user to turn Bluetooth on and reading the adapter address both need the connect
     * permission.
     */
    fun canRequestEnable(context: Context): Boolean = hasConnectPermission(context)

    fun canAccessBluetoothAddress(context: Context): Boolean = hasConnectPermission(context)

    fun isPhoneIdle(context: Context): Boolean = isAudioModeAllowed(context)
}
