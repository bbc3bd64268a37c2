/*
 * Turns each batch of BLE scan results into disqualification checks for the current session;
 * batches that arrive with no session are dropped. Each recognised result becomes a MAC address,
 * an optional tile id and a reason, which are passed to disqualifyByMacAddress, while a failed
 * scan instead calls disqualifyAll on the session.
 */
package com.garnoto.tile.leftbehind.common

import com.pelsaza.android.ble.scan.ScanEvent
import timber.log.Timber

internal class ScanEventHandler(
    private val scanner: LeftBehindScanner
) : (List<ScanEvent>) -> Unit {

    override fun invoke(scanEvents: List<ScanEvent>) {
        val session = scanner.sessionRepository.currentSession ?: return
        for (scanEvent in scanEvents) {
            Timber.i(scanEvents.toString())
            val disqualifier: LeftBehindDisqualifier = scanner.leftBehindDisqualifier

            // Only private id results carry a tile id; legacy and MAC/RSSI results give just an
            // address, with null as the tile id.
            val result = when (scanEvent) {
                is ScanEvent.LegacyTile -> {
                    val id = scanEvent.tileScanResult.address
                    Triple(id, null, "legacy tile found")
                }
                is ScanEvent.MacAddressRssi -> {
                    Triple(scanEvent.macAddress, null, "mac address found")
                }
                is ScanEvent.PrivateId -> {
                    val scanResult = scanEvent.privateIdScanResult
                    Triple(
                        scanResult.macAddress,
                        scanResult.tileId,
                        "private id found"
                    )
                }
                is ScanEvent.ScanFailed -> {
                    // A scan failure yields no triple, so nothing is checked by address; the
                    // session is read from the repository again here. Event kinds not listed are
                    // ignored.
                    val errorCode = scanEvent.errorCode
                    Timber.e("scan error: $errorCode")
                    val currentSession = scanner.sessionRepository.currentSession
                    currentSession?.let {
                        disqualifier.disqualifyAll(it, "scan error: $errorCode")
                    }
                    null
                }
                else -> null
            }

            if (result != null) {
                disqualifier.disqualifyByMacAddress(result.first, result.second, session, result.third)
            }
        }
    }
}
