/*
 * Answers whether the phone's Bluetooth stack can be used and whether anything is currently
 * connected to it. Readiness checks go through BluetoothAdapterHelper, login state through the
 * lazily resolved AuthenticationDelegate, and tile ownership through the lazily resolved
 * TilesDelegate. hasConnectedDevices first requires isAdapterHelperReady and a non-null adapter.
 * It then asks the adapter about several classic profiles and scans connected GATT devices for
 * ones not matched to a user's tile.
 */
package com.garnoto.tile.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import dagger.Lazy
import timber.log.Timber

class BleAccessHelper(
    val context: Context,
    val bluetoothAdapter: BluetoothAdapter?,
    val authenticationDelegate: Lazy<AuthenticationDelegate>,
    val tilesManager: Lazy<TilesDelegate>,
    val bluetoothAdapterHelper: BluetoothAdapterHelper
) {

    /**
     * True when any checked profile reports connected or an unmatched GATT device is found; every
     * check runs before the OR, so all results reach the debug log.
     */
    fun hasConnectedDevices(): Boolean {
        // This guard is what makes the !! in isProfileConnected hold, since both private helpers
        // are only reached from this method.
        if (!isAdapterHelperReady() || bluetoothAdapter == null) {
            return false
        }
        val a2dpConnected = isProfileConnected(BluetoothProfile.A2DP)
        val bluetoothHeadsetConnected = isProfileConnected(BluetoothProfile.HEADSET)
        val bluetoothHealthConnected = isProfileConnected(BluetoothProfile.HEALTH)
        val sapConnected = isProfileConnected(BluetoothProfile.SAP)
        val gattServer = isProfileConnected(BluetoothProfile.GATT_SERVER)
        val nonUserTileBleDeviceConnected = hasNonUserBleTileDeviceConnected()

        Timber.d(
            "Are there devices connected for these profiles? ==>\n" +
                    "Headset: " + bluetoothHeadsetConnected + " | A2DP: " + a2dpConnected +
                    " | Health: " + bluetoothHealthConnected + " | SIM Access Profile: " + sapConnected +
                    " | GATT SERVER: " + gattServer + " | Non User Tile BLE Device: " + nonUserTileBleDeviceConnected
        )

        return a2dpConnected || bluetoothHeadsetConnected || bluetoothHealthConnected || sapConnected || gattServer || nonUserTileBleDeviceConnected
    }

    private fun isProfileConnected(profile: Int): Boolean {
        return bluetoothAdapter!!.getProfileConnectionState(profile) == BluetoothProfile.STATE_CONNECTED
    }

    // A connected GATT device that is not one of the user's tiles (or not a known tile at all)
    private fun hasNonUserBleTileDeviceConnected(): Boolean {
        // Skips the device scan when the adapter reports no GATT connection.
        if (!isProfileConnected(BluetoothProfile.GATT)) {
            return false
        }
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val connectedDevices =
            bluetoothManager!!.getConnectedDevices(BluetoothProfile.GATT)
        // Stops at the first device whose address has no tile id or whose id has no tile; an empty
        // device list gives false.
        for (device in connectedDevices) {
            // getTileOwnerUuid maps a device address to the id of its known tile.
            val tileId = tilesManager.get().getTileOwnerUuid(device.address)
            if (tileId == null || tilesManager.get().getTileById(tileId) == null) {
                return true
            }
        }
        return false
    }

    fun isAdapterAvailable(): Boolean {
        // Reads the helper's own adapter, not the bluetoothAdapter passed to this class.
        if (bluetoothAdapterHelper.bluetoothAdapter != null) {
            return true
        }

        Timber.i(
            "Bluetooth Adapter was not available. " +
                    "Cannot handle intents! This could happen if the device is rooted."
        )
        return false
    }

    fun isAdapterHelperReady(): Boolean {
        return bluetoothAdapterHelper.isBluetoothEnabled() && bluetoothAdapterHelper.hasPermissions()
    }

    fun canAccessBle(): Boolean {
        // && short-circuits, so the AuthenticationDelegate is only resolved once the adapter and
        // location checks pass.
        return (isAdapterAvailable() && bluetoothAdapterHelper.isLocationReady() && authenticationDelegate.get().isLoggedIn)
    }

    fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapterHelper.isBluetoothEnabled()
    }
}
