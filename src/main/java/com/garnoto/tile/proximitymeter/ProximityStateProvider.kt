/*
 * Converts the smoothed RSSI stream for one tile into ProximityStateEvents that carry a 0–100
 * slider state along with timing data. For each event it takes the time since the previous event,
 * stores that interval in a cache of up to 30 entries, and reads the curve settings from the
 * feature manager. It then maps RSSI to progress: zero below a floor, linear up to a cutoff,
 * logarithmic above it, clamped to 0–100. The counter, the previous timestamp and the cache are
 * captured by the map lambda, so all subscribers of one returned observable share them.
 */
package com.garnoto.tile.proximitymeter

import android.util.LruCache
import com.pelsaza.android.ble.proximity.ProximityStateEvent
import com.pelsaza.android.time.TileClock
import com.garnoto.tile.rssi.SmoothRssiProvider
import io.reactivex.Observable
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.roundToLong

class ProximityStateProvider(
    private val rssiProvider: SmoothRssiProvider,
    private val tileClock: TileClock,
    private val proximityMeterFeatureManager: ProximityMeterFeatureManager
) {

    fun getProximityStateObservable(tileId: String): Observable<ProximityStateEvent> {
        var count = 0
        var prevBleEventTimestamp: Long? = null
        // Keys come from an ever-rising counter, so the oldest entries are evicted and the cache
        // keeps about the 30 most recent intervals.
        val cache = LruCache<Int, Long>(30)

        return rssiProvider.getConnectedRssiObservable(tileId).map { smoothRssiEvent ->
            val bleEventTimestamp = tileClock.currentTimeMillis()
            // The first event has no previous timestamp, so it reports an interval of 0 and adds
            // nothing to the cache.
            val bleEventIntervalMillis = prevBleEventTimestamp?.let { nonNullPrevBleEventTimestamp ->
                val diff = bleEventTimestamp - nonNullPrevBleEventTimestamp
                cache.put(count++, diff)
                diff
            } ?: 0
            prevBleEventTimestamp = bleEventTimestamp

            // The flags are read again on every event, so a changed value takes effect on the next
            // RSSI update.
            val logBaseOfReferenceValue = proximityMeterFeatureManager.getFloat("d")
            val referenceValue = proximityMeterFeatureManager.getFloat("M")
            val rssiFloor = proximityMeterFeatureManager.getFloat("k")
            val rssiCutoffForCloseRange = proximityMeterFeatureManager.getFloat("rssi_cutoff_for_close_range")
            val rings = proximityMeterFeatureManager.getFloat("number_of_rings_at_cutoff_for_close_range")

            val rssi = smoothRssiEvent.smoothRssi
            var progressFloat = when {
                rssi < rssiFloor -> 0f
                // With the defaults, an RSSI of -89 gives rssi - floor = 21 and (ln 55 - ln 21) /
                // 0.135 ≈ 7.13, so 1 - 0.713 gives about 28.7. At -55 the two logarithms are
                // equal, giving 100, and stronger signals are capped by min.
                rssi > rssiCutoffForCloseRange -> {
                    // 1 - ((ln(referenceValue) - ln(rssi - floor)) / log base of decay) / 10
                    val logarithmicProgressOnScaleOfTen =
                        ((ln(referenceValue.toDouble()) - ln((rssi - rssiFloor).toDouble())) / logBaseOfReferenceValue).toFloat() / 10.0f
                    val nonLinearProgressPercentage = 1 - logarithmicProgressOnScaleOfTen
                    min(nonLinearProgressPercentage * 100f, 100f)
                }
                else -> {
                    // Up to the close range cutoff, progress grows linearly with rssi.
                    rings - rssiCutoffForCloseRange + rssi
                }
            }

            // Other flag values can push either branch outside the range, so the result is clamped
            // to 0–100 here.
            progressFloat = if (progressFloat > 100f) {
                100f
            } else if (progressFloat < 0f) {
                0f
            } else {
                progressFloat
            }

            // The progress is truncated, for example 28.7 becomes 28, before it is turned into the
            // slider state.
            val progressInt = progressFloat.toInt()
            val radialSliderState =
                ceil((progressInt / 100.0) * 100).toInt()

            // Averages whatever intervals the cache holds. With none yet, the average is null and
            // the event reports 0.
            val intervals: Iterable<Long> = cache.snapshot().values
            val averageInterval = if(intervals.count()==0){
                null
            }else{
                intervals.average()
            }

            ProximityStateEvent(
                smoothRssiEvent.tileId,
                smoothRssiEvent.type,
                smoothRssiEvent.rawRssi,
                smoothRssiEvent.calibratedRssi,
                smoothRssiEvent.smoothRssi,
                radialSliderState,
                bleEventIntervalMillis,
                averageInterval?.roundToLong()?: 0
            )
        }
    }
}
