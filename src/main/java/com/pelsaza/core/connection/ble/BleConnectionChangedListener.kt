package com.pelsaza.core.connection.ble

/**
 * Told whether Bluetooth is now enabled.
 */
interface BleConnectionChangedListener {

    fun onBleConnectionChanged(isEnabled: Boolean)
}
