package com.pelsaza.core.permissions.fragments.bluetooth

/**
 * The Bluetooth permission screen; onBluetoothEnabled moves the flow on.
 */
interface NuxBluetoothPermissionView :
    com.garnoto.tile.nux.permissions.fragments.bluetooth.NuxBluetoothPermissionView {

    fun onBluetoothEnabled()
}
