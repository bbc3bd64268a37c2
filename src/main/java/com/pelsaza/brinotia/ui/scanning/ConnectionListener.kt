/*
 * Turns disconnection callbacks from the BLE and location delegates into error values on the view
 * model's connection-status subject. A reconnection (true) does nothing here, so this class never
 * emits NO_ERROR.
 */
package com.pelsaza.brinotia.ui.scanning

import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.core.connection.location.LocationConnectionChangedListener

internal class ConnectionListener(
    private val owner: ScanAndSecureScanningViewModel
) : BleConnectionChangedListener, LocationConnectionChangedListener {
    override fun onBleConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            // Once states is subscribed, this value reaches ConnectionStatusObserver, which stops
            // the scan session.
            owner.connectionStatusSubject.onNext(ConnectionStatus.BLE_ERROR)
        }
    }

    override fun onLocationConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            owner.connectionStatusSubject.onNext(ConnectionStatus.LOCATION_ERROR)
        }
    }
}
