/*
 * Produces calibrated RSSI events for a connected tile, first from fast GATT polling and then from
 * a TRM session. On subscribe it requests the TRM connection parameters, starts GATT polling every
 * 200 ms and starts the TRM session. Every TRM update clears the polling, so GATT only covers the
 * time before TRM data arrives. A TRM error ends the stream with an error. On termination the
 * polling is cleared and the TRM session is stopped.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.ble.RssiListener
import com.garnoto.tile.ble.TileBleClient
import com.pelsaza.android.ble.rssi.RssiType
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import kotlin.math.pow
import timber.log.Timber

class TrmRssiProvider(
    private val tileBleClient: TileBleClient,
    private val rssiCalibrator: RssiCalibrator,
    private val tileSchedulers: TileSchedulers
) {

    fun getRssiObservable(tileId: String): Observable<CalibratedRssiEvent> {
        // This bag is created once for each returned observable, and clear() leaves it usable if
        // that observable is subscribed again.
        val gattBag = CompositeDisposable()
        val trmBag = CompositeDisposable()
        return Observable.create<CalibratedRssiEvent> { emitter ->
            startGattAndTrm(tileId, gattBag, emitter)
        }
            .doOnSubscribe {
                // RxJava calls onSubscribe before running the create body, so the connection
                // parameters are requested before polling and the TRM session start.
                tileBleClient.updateConnectionParameters(
                    "TCU_REQUEST_TAG_TRM", tileId,
                    "TRM_RSSI_CONNECTION_PARAMETERS"
                )
            }
            .doFinally {
                // doFinally runs on completion, on error or on disposal, so polling and the TRM
                // session end however the stream stops.
                gattBag.clear()
                tileBleClient.stopTrmSession(tileId)
            }
    }

    fun startGattAndTrm(
        tileId: String,
        gattBag: CompositeDisposable,
        emitter: ObservableEmitter<CalibratedRssiEvent>
    ) {
        // The offset is looked up once for each subscription and reused for every GATT reading.
        val gattTxPowerOffset = rssiCalibrator.getTxPowerOffset(tileId, RssiType.GATT)
        Timber.d("[tid=$tileId] GATT RSSI txPowerOffset: $gattTxPowerOffset")

        // 1. Emit GATT
        val gattListener = object : RssiListener {
            override fun onRssiUpdate(vararg rssi: Int) {
                val rawRssi = rssi.firstOrNull() ?: return
                val calibratedRssi = rawRssi - gattTxPowerOffset
                val rssiEvent = CalibratedRssiEvent(
                    tileId, RssiType.GATT, rawRssi.toFloat(), calibratedRssi.toFloat()
                )
                emitter.onNext(rssiEvent)
            }

            override fun onRssiError(errorMessage: String) {
                Timber.e("[tid=$tileId] GATT RSSI error: $errorMessage")
            }
        }
        Observable.interval(0, 200L, TimeUnit.MILLISECONDS, tileSchedulers.io2())
            .doOnNext {
                tileBleClient.requestRssi(tileId, gattListener)
            }
            .subscribe()
            .apply { gattBag.add(this) }

        // 2. Start TRM
        val trmTxPowerOffset = rssiCalibrator.getTxPowerOffset(tileId, RssiType.TRM)
        Timber.d("[tid=$tileId] TRM RSSI txPowerOffset: $trmTxPowerOffset")
        val trmListener = object : RssiListener {
            override fun onRssiUpdate(vararg rssi: Int) {
                // Clearing comes before the empty check, so even an empty TRM update stops GATT
                // polling.
                gattBag.clear()
                if (rssi.isEmpty()) return

                // Average in linear power, then convert back to dB
                val convertedRssis = rssi.map { value ->
                    10f.pow(value / 10f)
                }

                var sum = 0.0
                var count = 0
                for (rssiValue in convertedRssis) {
                    sum += rssiValue
                    count++
                }

                // For example, -60 and -70 become 1e-6 and 1e-7, whose mean 5.5e-7 gives about
                // -62.6 dB, above the plain dB mean of -65.
                val trmRSSI = log10((sum / count).toFloat()) * 10

                // The uncalibrated average is kept as the raw value, and the offset is applied
                // only to the calibrated one.
                val polishedRssi = trmRSSI - trmTxPowerOffset
                val trmRssiEvent =
                    CalibratedRssiEvent(tileId, RssiType.TRM, trmRSSI, polishedRssi)
                emitter.onNext(
                    trmRssiEvent
                )
            }

            override fun onRssiError(errorMessage: String) {
                val message = "[tid=$tileId] TRM RSSI error: $errorMessage"
                Timber.e(message)
                // onError ends the stream and triggers doFinally, which in SmoothRssiProviderImpl
                // leads to the GATT fallback.
                emitter.onError(Throwable(message))
            }
        }
        tileBleClient.startTrmSession(tileId, trmListener)
    }
}
