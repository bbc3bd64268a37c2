/*
 * Wraps each kind of scan outcome in its own ScanEvent subtype, eight in all, so a when over
 * ScanEvent must cover every subtype or add an else branch. ScanEventBus builds these and emits
 * them as lists. Since each subtype is a data class, two events are equal when their payloads are
 * equal.
 */
package com.pelsaza.android.ble.scan

import com.pelsaza.android.ble.scan.result.TileScanResult

public sealed class ScanEvent {

    public data class Activation(
        public val tileScanResult: TileScanResult
    ) : ScanEvent()

    public data class LegacyTile(
        public val tileScanResult: TileScanResult
    ) : ScanEvent()

    public data class ReverseRing(
        public val tileScanResult: TileScanResult
    ) : ScanEvent()

    /**
     * ScanEventBus fills timestamp with the wall time converted from the scan's boot-relative
     * nanoseconds.
     */
    public data class MacAddressRssi(
        public val macAddress: String,
        public val timestamp: Long,
        public val rssi: Int
    ) : ScanEvent()

    public data class ScanFailed(
        public val errorCode: Int
    ) : ScanEvent()

    public data class PrivateId(
        public val privateIdScanResult: PrivateIdScanResult
    ) : ScanEvent()

    public data class TileTrigger(
        public val tileTriggerScanResult: TileTriggerScanResult
    ) : ScanEvent()

    public data class Jiobit(
        public val jiobitScanResult: JiobitScanResult
    ) : ScanEvent()
}
