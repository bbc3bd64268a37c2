/*
 * Builds one screen state from the latest completion flag, scanning data, countdown and connection
 * status each time combineLatest fires.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.functions.Function4

internal class ScanningScreenStateCombiner(
    private val owner: ScanAndSecureScanningViewModel
) : Function4<Boolean, ScanningData, Long, ConnectionStatus, ScanningScreenViewState> {
    override fun apply(
        didComplete: Boolean,
        scanningData: ScanningData,
        countdown: Long,
        connectionStatus: ConnectionStatus
    ): ScanningScreenViewState {
        // Any error status replaces the progress view: LOCATION_ERROR yields
        // ConnectionError(LOCATION_ERROR) whatever the scans, timer or completion are.
        return when (connectionStatus) {
            ConnectionStatus.NO_ERROR -> {
                // The total number of scans is read from the features on each call, not from the
                // scanning data.
                ScanningScreenViewState.ScanningInProgress(
                    scansCompleted = scanningData.scansCompleted,
                    currentScanInProgress = scanningData.isScanning,
                    numberOfScansTotal = owner.scanSecureFeatures.maximumNumberOfScans,
                    timer = countdown,
                    showStopAction = scanningData.showStopAction,
                    isComplete = didComplete
                )
            }
            else -> ScanningScreenViewState.ConnectionError(connectionStatus)
        }
    }
}
