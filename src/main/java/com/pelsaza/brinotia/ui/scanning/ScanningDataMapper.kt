/*
 * Turns manager states into scanning data by copying the shared latest value, so fields a state
 * does not set carry over from earlier states.
 */
package com.pelsaza.brinotia.ui.scanning

import com.pelsaza.brinotia.models.BrinoTiaState
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

// Updates the shared scanning data for scan states; other states map to null.
internal class ScanningDataMapper(
    private val scanningData: Ref.ObjectRef<ScanningData>
) : Function<BrinoTiaState, ScanningData?> {
    override fun apply(brinoTiaState: BrinoTiaState): ScanningData? {
        // Example: showStopAction set to true by UserReachedMinimumNumberOfScans survives a later
        // EndScan with scanCount 4, which gives isScanning false, scansCompleted 4 and
        // showStopAction true. A null result leaves the shared value untouched.
        return when (brinoTiaState) {
            is BrinoTiaState.StartScan -> scanningData.element.copy(
                isScanning = true,
                scansCompleted = brinoTiaState.scanCount,
            )
            is BrinoTiaState.EndScan -> scanningData.element.copy(
                isScanning = false,
                scansCompleted = brinoTiaState.scanCount,
            )
            is BrinoTiaState.UserReachedMinimumNumberOfScans -> {
                scanningData.element.copy(showStopAction = true)
            }
            else -> null
        }?.also { scanningData.element = it }
    }
}
