/*
 * Implements the helper without the per-action Bluetooth permissions. isAtLeastSdk31 is always
 * false and PendingIntent flags pass through unchanged. On devices at S or later, each Bluetooth
 * check probes access by reading the adapter name instead of checking a permission. Below S, each
 * check tests the legacy BLUETOOTH permission.
 */
package com.garnoto.tile.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import com.pelsaza.utils.GeneralUtils
import timber.log.Timber

class AppTargetSdkHelperImpl : AppTargetSdkHelper {

    /**
     * Only the scan check runs, but all three checks share the same test on both branches, so the
     * result is the same as requiring all three.
     */
    override fun hasAllBluetoothPermissions(context: Context): Boolean {
        return hasScanPermission(context)
    }

    override fun isAtLeastSdk31(): Boolean {
        // This stays false even on an S or later device, unlike the runtime version checks in the
        // permission methods.
        return false
    }

    override fun hasScanPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isBluetoothAvailable(context)
        } else {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH")
        }
    }

    override fun hasConnectPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isBluetoothAvailable(context)
        } else {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH")
        }
    }

    override fun hasAdvertisePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isBluetoothAvailable(context)
        } else {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH")
        }
    }

    override fun adjustPendingIntentFlags(flags: Int): Int {
        return flags
    }

    companion object {
        // Reading the adapter name throws a SecurityException when Bluetooth access is not granted
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun isBluetoothAvailable(context: Context): Boolean {
            // A missing or differently typed Bluetooth service, or a null adapter, leaves this
            // null, and the method then returns false.
            val bluetoothAdapter =
                (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            try {
                // A null adapter name also counts as unavailable.
                if (bluetoothAdapter?.name != null) {
                    return true
                }
            } catch (e: SecurityException) {
                // The exception is only logged at debug level and falls through to false.
                Timber.d(e)
            }
            return false
        }
    }

}
