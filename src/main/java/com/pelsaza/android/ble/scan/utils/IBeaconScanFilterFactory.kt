package com.pelsaza.android.ble.scan.utils

import android.bluetooth.le.ScanFilter
import com.pelsaza.utils.common.BytesUtils

internal object IBeaconScanFilterFactory {

    /**
     * Create a filter for IBeacons.
     * The last 5 bytes of the manufacturer data do not affect the filter.
     */
    fun createIBeaconFilter(): ScanFilter = createFilter(
        manufacturerDataHex = "02159d41000035d6f4ddba60e7bd8dc491c0fb9a5734db",
        lastBytesMissingCount = 5
    )

    fun createFilter(
        manufacturerDataHex: String,
        lastBytesMissingCount: Int = 0,
    ): ScanFilter {
        val manufacturerData = BytesUtils.hexToBytes(manufacturerDataHex)
        val dataLength = manufacturerData.size
        // Zero mask bytes are not compared, so only the first dataLength - lastBytesMissingCount
        // bytes must match. For 23 bytes with 5 missing, bytes 0 to 17 are checked.
        val manufacturerDataMask = ByteArray(dataLength).apply {
            for (index in 0 until dataLength - lastBytesMissingCount) {
                this[index] = 0xFF.toByte()
            }
        }
        // 76 is Apple's manufacturer id
        return ScanFilter.Builder().setManufacturerData(
            76,
            manufacturerData,
            manufacturerDataMask
        ).build()
    }

}
