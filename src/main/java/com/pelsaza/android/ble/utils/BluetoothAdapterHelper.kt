/*
 * Checks whether the device is ready for BLE work. canPerformBleOperation tests the Location
 * service first and location permission second, and logs the first reason that fails. isAdapterOn
 * and isAdapterEnabled inspect an adapter that may be null, and isAdapterEnabled builds on
 * isAdapterOn.
 */
package com.pelsaza.android.ble.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.pelsaza.android.log.TLog
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.common.LocationUtils

@SuppressLint("MissingPermission")
class BluetoothAdapterHelper(
    val context: Context,
    val bluetoothAdapter: BluetoothAdapter?,
    val appStateTrackerDelegate: AppStateTrackerDelegate
) {

    fun canPerformBleOperation(): Boolean {
        return when {
            !LocationUtils.isLocationEnabled(context) -> {
                TLog.log(bluetoothAdapterHelperTag, "Cannot perform BLE operation. REASON: Location Service Disabled")
                false
            }
            // The permission result depends on whether the tracker reports the app as open; if
            // Location is also off, only that earlier reason is logged.
            !LocationUtils.hasLocationPermission(
                    context,
                    appStateTrackerDelegate.isAppOpen()
            ) -> {
                TLog.log(bluetoothAdapterHelperTag, "Cannot perform BLE operation. REASON: No Location Permissions")
                false
            }
            else -> {
                true
            }
        }
    }

    fun isAdapterOn(): Boolean {
        return try {
            this.bluetoothAdapter != null && this.bluetoothAdapter.state == BluetoothAdapter.STATE_ON
        } catch (securityException: SecurityException) {
            false
        }
    }

    /**
     * The !! is reached only when isAdapterOn returned true, which requires a non-null adapter.
     */
    fun isAdapterEnabled(): Boolean = isAdapterOn() && this.bluetoothAdapter!!.isEnabled
}
