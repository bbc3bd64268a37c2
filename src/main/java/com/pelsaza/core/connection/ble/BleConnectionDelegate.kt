package com.pelsaza.core.connection.ble

import com.pelsaza.core.connection.ConnectionChangedListener

/**
 * The Bluetooth state: whether it is on, and the events that change it.
 */
interface BleConnectionDelegate : ConnectionChangedListener<BleConnectionChangedListener> {

    fun isConnected(): Boolean

    fun onBleConnected()

    fun onBleDisconnected()
}
