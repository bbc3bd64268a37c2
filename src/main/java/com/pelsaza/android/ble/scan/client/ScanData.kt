/*
 * Holds one scan request: its configuration, requesting type and optional stop delay in ms, plus
 * types sharing the running scan.
 */
package com.pelsaza.android.ble.scan.client

import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.type.ScanConfiguration

internal class ScanData(
    val scanConfig: ScanConfiguration,
    val scanType: ScanType,
    var duration: Long?
) {

    val additionalScanTypes = arrayListOf<ScanType>()

    /**
     * The latest sharing type wins; with none, the base type is used.
     */
    fun currentType(): ScanType = additionalScanTypes.lastOrNull() ?: scanType

    /**
     * Ignores sharing types, so queue removal matches configuration, type and duration.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanData) return false

        if (scanConfig != other.scanConfig) return false
        if (scanType != other.scanType) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scanConfig.hashCode()
        result = 31 * result + scanType.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScanData(scanConfig=$scanConfig, scanType=$scanType, duration=$duration)"
    }
}
