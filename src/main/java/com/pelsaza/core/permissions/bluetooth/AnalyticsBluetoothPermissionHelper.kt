package com.pelsaza.core.permissions.bluetooth

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper

/**
 * Provides the Bluetooth permission state for analytics, the way AnalyticsLocationPermissionHelper
 * does for location: until the permission has been granted once, a missing grant reads as
 * "not_determined".
 */
class AnalyticsBluetoothPermissionHelper(
    @TilePrefs
    val preferences: SharedPreferences,
    private val bluetoothAdapterHelper: BluetoothAdapterHelper,
    private val appTargetSdkHelper: AppTargetSdkHelper
) {

    fun getBluetoothPermissionState(): String {
        val granted = bluetoothAdapterHelper.hasPermissions()
        return if (!preferences.getBoolean(HAS_DETERMINED_BLUETOOTH_PERMISSION, false)) {
            if (!granted) {
                "not_determined"
            } else {
                preferences.edit {
                    putBoolean(HAS_DETERMINED_BLUETOOTH_PERMISSION, true)
                }
                "authorized"
            }
        } else {
            if (granted) "authorized" else "denied"
        }
    }

    /**
     * The permission that BLE scanning needs: nearby devices where the SDK has it, else location.
     */
    fun permissionType(): String =
        if (appTargetSdkHelper.isNearbyDevicesPermissionSupported()) "nearby_device" else "location"

    companion object {
        const val HAS_DETERMINED_BLUETOOTH_PERMISSION = "HAS_DETERMINED_BLUETOOTH_PERMISSION"
    }
}
