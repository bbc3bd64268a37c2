/*
 * Names why a scan stopped. BluetoothScannerImpl writes its toString value as the reason on the
 * SCAN_STOP event and passes it to scanWindowCounter.recordStopScan.
 */
package com.pelsaza.android.ble.scan.scanner

import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.core.ble.utils.ScanFailureReason
import com.pelsaza.utils.kotlin.getClassSimpleName

sealed class ScanStopReason {
    object LogOut : ScanStopReason()
    object AppMovesToBackground : ScanStopReason()
    object LocationDisabled : ScanStopReason()
    object AdapterDisabled : ScanStopReason()
    object ScanComplete : ScanStopReason()
    object NoReverseRingTile : ScanStopReason()
    object ScanTimeout : ScanStopReason()
    class ScanFailure(val scanFailureReason: ScanFailureReason) : ScanStopReason()
    class RestartWithNewConfig(val from: ScanType?, val to: ScanType) : ScanStopReason()
    object AppRestarted : ScanStopReason()
    object Restart : ScanStopReason()

    /**
     * Most reasons print getClassSimpleName(). ScanFailure appends its failure reason.
     * RestartWithNewConfig appends the target label and then, if present, the source label, giving
     * name_to_from.
     */
    override fun toString(): String {
        return when (this) {
            is RestartWithNewConfig -> from?.label?.let { "${getClassSimpleName()}_${to.label}_$it" }
                ?: "${getClassSimpleName()}_${to.label}"
            is ScanFailure -> "${getClassSimpleName()}_$scanFailureReason"
            else -> getClassSimpleName()
        }
    }
}
