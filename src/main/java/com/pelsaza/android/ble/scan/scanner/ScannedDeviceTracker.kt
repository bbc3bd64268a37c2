package com.pelsaza.android.ble.scan.scanner

import com.pelsaza.android.time.TimeProvider
import com.pelsaza.utils.common.math.ChangeRateMovingAverage
import com.pelsaza.utils.kotlin.formatOneDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Tracks the device discovery rate (DDR) of BLE scans and periodically logs it.
 */
class ScannedDeviceTracker(
    private val tileClock: TimeProvider
) {
    companion object {
        // reporting period for the partial DDR debug log
        private const val SCAN_DEBUG_PARTIAL_DDR_REPORT_PERIOD_MS = 10_000L // Once every 10 sec
    }

    // Raw Device Discovery Rate (events/s) for recent scanned events
    private val mutableDdr = MutableStateFlow(0f)
    val ddrFlow: StateFlow<Float> = mutableDdr.asStateFlow()
    private var averageDdr = 0f

    // Last moment a DDR report was logged
    private var lastLogTime = 0L

    // Number of scanned devices since the last period checking
    private var devicesScannedSinceLastPeriod = 0L

    private val changeRateAverage = ChangeRateMovingAverage()

    /**
     * Scanned Devices Discovery Rate algorithm
     */
    fun onDevicesScanned(results: ArrayList<*>) {
        val now = tileClock.currentTimeMillis()
        val size = results.size.toLong()

        // Locked so that reading and replacing lastTimestamp and updating the sample window happen
        // together when batches arrive from several threads.
        val ddr = synchronized(changeRateAverage) {
            var result = 0f
            val lastTimestamp = changeRateAverage.lastTimestamp
            changeRateAverage.lastTimestamp = now
            val delta = now - lastTimestamp
            // A repeated or backwards timestamp gives 0 rather than dividing by zero or going
            // negative. This is the rate of this batch alone, in events/ms.
            val average =
                if (now == lastTimestamp || delta <= 0) 0f else size.toFloat() / delta.toFloat()

            changeRateAverage.samples.addLast(Pair(size, now))
            // keep at most 50 samples
            if (changeRateAverage.samples.size > 50) {
                changeRateAverage.samples.removeFirst()
            }

            changeRateAverage.average = average

            val first = changeRateAverage.samples.firstOrNull()
            // Window rate is all held counts over the time since the oldest sample. For example,
            // (5,1000),(3,2000),(4,3000) at now=3000 give 12/2000 = 0.006/ms, or 6/s. With one
            // sample the span is 0 and the rate stays 0.
            val sampledTime = now - (first?.second ?: 0L)
            val sampleSize = changeRateAverage.samples.sumOf { it.first }
            if (sampledTime != 0L) {
                result = sampleSize.toFloat() / sampledTime
            }
            result
        }

        // convert ddr from events/ms to events/seconds
        mutableDdr.value = ddr * 1000f
        // This holds the latest batch's rate; the windowed rate goes to ddrFlow.
        averageDdr = changeRateAverage.average * 1000f

        // Count the scanned devices for the periodic log
        devicesScannedSinceLastPeriod += size
        // check period to log the DDR and reset the count
        if (now.minus(lastLogTime) > SCAN_DEBUG_PARTIAL_DDR_REPORT_PERIOD_MS) {
            // lastLogTime starts at 0, so the first batch is logged once now exceeds 10 s.
            Timber.d(
                "onDevicesScanned - devicesScannedSinceLastPeriod=$devicesScannedSinceLastPeriod, " +
                    "period=${SCAN_DEBUG_PARTIAL_DDR_REPORT_PERIOD_MS / 1000}s, " +
                    "Raw DDR(ave)=${(ddr * 1000f).formatOneDecimal()}dps, Raw DDR(last)=${averageDdr.formatOneDecimal()}dps "
            )
            lastLogTime = now
            devicesScannedSinceLastPeriod = 0L
        }
    }
}
