/*
 * Turns advertisement scan results for one tile into a stream of calibrated RSSI events. The
 * tile's MAC address comes from the device database, and each change of address restarts the scan
 * filtering. Matching readings become floats and pass through LatestOnIntervalOperator. Each
 * result then has the tile's fixed TX power offset subtracted.
 */
package com.garnoto.tile.rssi

import com.pelsaza.android.ble.rssi.RssiType
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.Provider
import com.pelsaza.utils.rx.LatestOnIntervalOperator
import io.reactivex.Observable
import io.reactivex.rxkotlin.flatMapIterable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AdvertisementRssiProvider(
    private val tileDeviceDb: TileDeviceDb,
    private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    private val rssiCalibrator: RssiCalibrator,
    private val tileSchedulers: TileSchedulers
) {

    fun getRssiObservable(tileId: String): Observable<CalibratedRssiEvent> {
        val rssiType = RssiType.ADVERTISEMENT
        // The offset is read once, when this method is called, so feature flag changes after that
        // do not reach the returned stream; for example, raw -70 with offset 20 gives calibrated
        // -90.
        val txPowerOffset = rssiCalibrator.getTxPowerOffset(tileId, rssiType)
        Timber.i("[tid=$tileId] Advertisement RSSI txPowerOffset: $txPowerOffset")

        // switchMap drops the scan subscription for the old address whenever a new MAC address is
        // emitted, so only readings for the current address get through.
        return tileDeviceDb.observeMacAddress(tileId)
            .switchMap { macAddress ->
                // Flatten the scan batches and keep only the RSSI readings for this MAC address.
                scanEventObservableProvider.value
                    .flatMapIterable()
                    .ofType(ScanEvent.MacAddressRssi::class.java)
                    .filter { macAddressRssi ->
                        macAddressRssi.macAddress == macAddress
                    }
            }
            .map { event ->
                event.rssi.toFloat().also { rawRssi ->
                    Timber.i("[tid=$tileId] Advertisement RSSI received: $rawRssi")
                }
            }
            .lift(
                LatestOnIntervalOperator<Float>(tileSchedulers.io2(), TimeUnit.MILLISECONDS, -127f)
            )
            .map { rawRssi ->
                CalibratedRssiEvent(
                    tileId = tileId,
                    type = rssiType,
                    rawRssi = rawRssi,
                    calibratedRssi = rawRssi - txPowerOffset
                )
            }
    }
}
