/*
 * Handles each connection status that passes through the view model's connection stream. Either
 * error marks the flow complete and stops the manager's scan session, while NO_ERROR is ignored.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.functions.Consumer

internal class ConnectionStatusObserver(
    private val owner: ScanAndSecureScanningViewModel
) : Consumer<ConnectionStatus> {
    override fun accept(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            ConnectionStatus.BLE_ERROR, ConnectionStatus.LOCATION_ERROR -> {
                owner.didCompleteSubject.onNext(true)
                owner.brinoTiaManager.stopScanSession()
            }
            else -> Unit
        }
    }
}
