/*
 * Polls a connected tile for GATT RSSI every 200 ms and turns each reply into a calibrated event.
 * When the stream is subscribed, it first asks the BLE client for GATT RSSI connection parameters.
 * It then starts an interval that requests RSSI with a listener. That listener emits an event for
 * each reading and fails the stream on an error. Disposing the stream stops the polling.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.ble.RssiListener
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.pelsaza.android.ble.rssi.RssiType
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GattRssiProvider(
    val tileBleClient: TileBleClient,
    private val rssiCalibrator: RssiCalibrator,
    val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    val tileSchedulers: TileSchedulers
) {

    fun getRssiObservable(tileId: String): Observable<CalibratedRssiEvent> {
        val rssiType = RssiType.GATT
        val txPowerOffset = rssiCalibrator.getTxPowerOffset(tileId, rssiType)

        // The offset above is computed once per call and captured by this listener, so every
        // emitted event uses the same offset.
        return Observable.create<CalibratedRssiEvent> { emitter ->
            val rssiListener = object : RssiListener {
                override fun onRssiUpdate(vararg rssis: Int) {
                    // Only the first value of the vararg is used, and an empty update emits
                    // nothing; the subtraction is done in Int before the conversion to Float.
                    rssis.firstOrNull()?.let { rawRssi ->
                        val calibratedRssi = rawRssi - txPowerOffset
                        val event = CalibratedRssiEvent(
                            tileId = tileId,
                            type = rssiType,
                            rawRssi = rawRssi.toFloat(),
                            calibratedRssi = calibratedRssi.toFloat()
                        )
                        emitter.onNext(event)
                    }
                }

                override fun onRssiError(errorMessage: String) {
                    val error = "[tid=$tileId] GATT RSSI error: $errorMessage"
                    Timber.w(error)
                    // onError ends the stream, so readings that arrive later are not delivered and
                    // the downstream has to resubscribe.
                    emitter.onError(Throwable(error))
                }
            }

            // Tying the interval's subscription to the emitter means that disposing the downstream
            // also stops requestRssi.
            emitter.setDisposable(gattObservable(tileId, rssiListener).subscribe())
        }.doOnSubscribe {
            Timber.i("[tid=$tileId] Start GATT RSSI Session")
            // doOnSubscribe runs when the create source calls onSubscribe, which happens before
            // the create lambda starts polling, so the parameters are requested before the first
            // RSSI request.
            tileBleClient.updateConnectionParameters(
                "TCU_REQUEST_TAG_GATT_PROXIMITY", tileId, "GATT_RSSI_CONNECTION_PARAMETERS"
            )
        }
    }

    // Periodically asks the BLE client for a fresh GATT RSSI reading.
    private fun gattObservable(tileId: String, rssiListener: RssiListener): Observable<Long> =
        Observable
            .interval(200, TimeUnit.MILLISECONDS)
            .doOnNext {
                // Observable.interval runs on the computation scheduler by default, so listener
                // callbacks may come back on a thread other than the subscriber's.
                tileBleClient.requestRssi(tileId, rssiListener)
            }
}
