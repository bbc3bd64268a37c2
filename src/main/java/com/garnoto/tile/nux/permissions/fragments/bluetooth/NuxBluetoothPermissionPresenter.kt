/*
 * Moves the Bluetooth permission step forward once the adapter is on. It watches connection
 * changes between onStart and onStop and reports the step to the shared navigator.
 */
package com.garnoto.tile.nux.permissions.fragments.bluetooth

import com.garnoto.tile.listeners.BleConnectionChangedListener
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.nux.permissions.NuxPermissionsNavigator
import com.pelsaza.android.ble.utils.BluetoothAdapterHelper
import com.pelsaza.mvx.BaseLifecyclePresenter

class NuxBluetoothPermissionPresenter(
    val navigator: NuxPermissionsNavigator,
    val bluetoothAdapterHelper: BluetoothAdapterHelper,
    private var bleConnectionChangedManager: BleConnectionChangedManager
) : BaseLifecyclePresenter<NuxBluetoothPermissionView>() {

    private val bleConnectionListener = object : BleConnectionChangedListener {
        override fun onConnectionChanged(isBluetoothEnabled: Boolean) {
            // Bluetooth coming on advances the flow, and going off re-enables the view's buttons
            // so the user can retry.
            if (isBluetoothEnabled) {
                navigateToBluetoothPermission()
            } else {
                view?.setButtonsEnabled(true)
            }
        }
    }

    fun navigateToBluetoothPermission() {
        navigator.onScreenChanged(NuxPermissionsNavigator.Screen.NuxBluetoothPermission)
    }

    public override fun onStart() {
        bleConnectionChangedManager.registerListener(bleConnectionListener)
        // Registering first and then checking the current state also covers Bluetooth that is
        // already on when the screen starts.
        if (bluetoothAdapterHelper.isAdapterEnabled()) {
            navigateToBluetoothPermission()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here stops state changes from navigating while the screen is stopped.
        bleConnectionChangedManager.unregisterListener(bleConnectionListener)
    }

}
