package com.pelsaza.core.permissions.fragments.bluetooth

import com.garnoto.tile.managers.BleConnectionChangedManager
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * Moves the Bluetooth screen on as soon as Bluetooth is on: at start when it already is, or when
 * the adapter reports it turned on while the screen shows.
 */
class NuxBluetoothPermissionPresenter(
    val bluetoothAdapterHelper: BluetoothAdapterHelper,
    private val bleConnectionChangedManager: BleConnectionChangedManager
) : BaseLifecyclePresenter<NuxBluetoothPermissionView>() {

    private val bleConnectionListener = object : BleConnectionChangedListener {
        // Turning Bluetooth on advances; turning it off re-enables the buttons for another try.
        override fun onBleConnectionChanged(isEnabled: Boolean) {
            if (isEnabled) {
                view?.onBluetoothEnabled()
            } else {
                view?.setButtonsEnabled(true)
            }
        }
    }

    override fun onStart() {
        // Registered before the check, so a change right after it is not missed.
        bleConnectionChangedManager.addListener(bleConnectionListener)
        if (bluetoothAdapterHelper.isBluetoothEnabled()) {
            view?.onBluetoothEnabled()
        }
    }

    override fun onStop() {
        // No navigation while the screen is hidden.
        bleConnectionChangedManager.removeListener(bleConnectionListener)
    }
}
