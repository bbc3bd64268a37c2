/*
 * Adds exponential smoothing to a calibrated RSSI stream. Each value is converted from dB to
 * linear power, blended with the previous smoothed value, then converted back to dB.
 */
package com.garnoto.tile.rssi

import com.pelsaza.android.ble.rssi.RssiType
import io.reactivex.Observable
import kotlin.math.log10
import kotlin.math.pow

data class SmoothRssiEvent(
    val tileId: String,
    val type: RssiType,
    val rawRssi: Float,
    val calibratedRssi: Float,
    val smoothRssi: Float
)

// Exponential smoothing in the linear power domain, converted back to dB.
fun Observable<CalibratedRssiEvent>.smoothRssi(alpha: Float): Observable<SmoothRssiEvent> {
    /**
     * There is one state per call of smoothRssi, shared by every subscription to the returned
     * stream; an alpha of 1 gives no smoothing, and an alpha of 0 keeps the first value.
     */
    var previousValue: Float? = null
    return map { event ->
        val convertedValue = 10f.pow(event.calibratedRssi / 10)
        val smoothedValue = previousValue.let { element ->
            when (element) {
                null -> {
                    convertedValue
                }
                else -> {
                    ((1 - alpha) * element) + (convertedValue * alpha)
                }
            }
        }
        previousValue = smoothedValue
        val finalValue = 10f * log10(smoothedValue)

        SmoothRssiEvent(
            tileId = event.tileId,
            type = event.type,
            rawRssi = event.rawRssi,
            calibratedRssi = event.calibratedRssi,
            smoothRssi = finalValue
        )
    }
}
