/*
 * Two screen states: progress with scan counts, remaining seconds and completion, or a connection
 * error carrying the failing status. Being sealed, a when over them needs no else.
 */
package com.pelsaza.brinotia.ui.scanning

internal sealed class ScanningScreenViewState {
    data class ScanningInProgress(
        val scansCompleted: Int,
        val currentScanInProgress: Boolean,
        val numberOfScansTotal: Int,
        val timer: Long,
        val showStopAction: Boolean,
        val isComplete: Boolean,
    ) : ScanningScreenViewState()

    data class ConnectionError(
        val connectionStatus: ConnectionStatus,
    ) : ScanningScreenViewState()
}
