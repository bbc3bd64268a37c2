package com.pelsaza.core.ble.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.ble.utils.ScanFailureReason.ADAPTER_OFF
import com.pelsaza.core.ble.utils.ScanFailureReason.BLUETOOTH_SCANNER_EXCEPTION
import com.pelsaza.core.ble.utils.ScanFailureReason.BLUETOOTH_SCAN_PERMISSION
import com.pelsaza.core.ble.utils.ScanFailureReason.SCANNER_NULL
import com.pelsaza.utils.common.LocationUtils
import timber.log.Timber

/**
 * scan checks the scan permission itself and catches SecurityException from the scanner block.
 */
@SuppressLint("MissingPermission")
class BluetoothAdapterHelper(
    private val context: Context,
    val bluetoothAdapter: BluetoothAdapter?,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val targetSdkHelper: AppTargetSdkHelper
) {

    /**
     * Indicates whether location services are enabled and location permissions are granted
     */
    fun isLocationReady(): Boolean {
        // The service is checked before the permission, so a disabled service is reported even
        // when permission is missing.
        if (!LocationUtils.isLocationServiceEnabled(context)) {
            Timber.i("Cannot perform BLE operation. REASON: Location Service Disabled")
            return false
        }

        if (!LocationUtils.hasLocationPermission(context, appStateTrackerDelegate.isAppOpen())) {
            Timber.i("Cannot perform BLE operation. REASON: No Location Permissions")
            return false
        }

        return true
    }

    /**
     * Checks stop at the first failure, so block runs only after all of them pass.
     */
    fun scan(
        checkAdapter: Boolean,
        onFailure: (ScanFailureReason, Exception?) -> Unit,
        block: (BluetoothLeScanner) -> Unit
    ) {

        val adapter = bluetoothAdapter
        // Only exceptions thrown by block are reported with this reason.
        val failureReason = BLUETOOTH_SCANNER_EXCEPTION

        // 1. Check that Bluetooth Adapter is enabled,
        if (checkAdapter && adapter.isNullOrOff()) {
            onFailure(ADAPTER_OFF, null)
            return
        }

        // 2. Check that BluetoothLeScanner is not null
        val scanner = adapter?.bluetoothLeScanner
        if (scanner == null) {
            onFailure(SCANNER_NULL, null)
            return
        }

        // 3. Check that we have the BLUETOOTH_SCAN permission (Android 12 Permission)
        if (!targetSdkHelper.hasScanPermission(context)) {
            onFailure(BLUETOOTH_SCAN_PERMISSION, null)
            return
        }

        // 4. Finally attempt to use the Scanner and report the reason if an exception was thrown
        try {
            // Exceptions other than these three propagate to the caller without calling onFailure.
            block(scanner)
        } catch (exception: IllegalStateException) {
            Timber.e("Scan operation failed: ${exception.message}")
            onFailure(failureReason, exception)
        } catch (exception: NullPointerException) {
            Timber.e("Scan operation failed: ${exception.message}")
            onFailure(failureReason, exception)
        } catch (exception: SecurityException) {
            Timber.e("Scan operation failed: ${exception.message}")
            onFailure(failureReason, exception)
        }
    }

    /**
     * Util function to check that bluetooth is on.
     */
    fun isBluetoothEnabled(): Boolean {
        // Both checks must pass; an unreadable state already counts as disabled.
        val enabled = bluetoothAdapter.isNullOrOff().not()
        return enabled && bluetoothAdapter?.isEnabled == true
    }

    /**
     * The app holds the Bluetooth permissions its target SDK asks for (nearby devices on 31+).
     */
    fun hasPermissions(): Boolean = targetSdkHelper.hasAllBluetoothPermissions(context)

    // An adapter whose state cannot be read is treated as off
    private fun BluetoothAdapter?.isNullOrOff(): Boolean {
        if (this == null) {
            return true
        }
        return try {
            state != BluetoothAdapter.STATE_ON
        } catch (e: SecurityException) {
            true
        }
    }
}
