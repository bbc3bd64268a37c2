/*
 * Polls GATT RSSI for one tile on an interval read from the feature manager, turning the first
 * value of each reading into a calibrated event by subtracting a fixed tx power offset. The
 * polling subscription goes into the caller-supplied bag rather than being tied to the emitter, so
 * polling stops only when whoever owns that bag clears or disposes it.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.ble.RssiListener
import com.pelsaza.android.ble.rssi.RssiType
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GattRssiSubscriber(
    private val provider: GattRssiProvider,
    private val tileId: String,
    private val bag: CompositeDisposable,
    private val txPowerOffset: Int
) : ObservableOnSubscribe<CalibratedRssiEvent> {

    override fun subscribe(emitter: ObservableEmitter<CalibratedRssiEvent>) {
        val gattRssiListener = object : RssiListener {
            override fun onRssiUpdate(vararg rssi: Int) {
                // Only the first value of a reading is used, and an empty reading emits nothing.
                val rawRssi = rssi.firstOrNull() ?: return
                // For example, a raw value of -70 with an offset of 5 gives -75.
                val calibratedRssi = rawRssi - txPowerOffset
                emitter.onNext(
                    CalibratedRssiEvent(tileId, RssiType.GATT, rawRssi.toFloat(), calibratedRssi.toFloat())
                )
            }

            // Errors are only logged, so the stream keeps running and later polls can still emit.
            override fun onRssiError(errorMessage: String) {
                Timber.e("[tid=$tileId] GATT RSSI error: $errorMessage")
            }
        }
        // The zero initial delay makes the first RSSI request fire immediately.
        Observable.interval(
            0,
            provider.proximityMeterFeatureManager.getLong("gatt_rssi_interval_millis"),
            TimeUnit.MILLISECONDS,
            provider.tileSchedulers.io2()
        )
            .doOnNext { provider.tileBleClient.requestRssi(tileId, gattRssiListener) }
            .subscribe()
            .also(bag::add)
    }
}
