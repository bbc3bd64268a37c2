/*
 * Fans raw platform BLE scan batches out along two paths: a hot stream that converts results on
 * the io scheduler, and listener callbacks. Both paths drop results that lack a scan record or
 * device address, and wrap the rest with a wall-clock timestamp and advertising name. Only the
 * stream path publishes reverse-ring events, and only while something subscribes to it.
 */
package com.pelsaza.android.ble.scan.result

import android.bluetooth.le.ScanResult
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.BaseNotifier
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ExecutorService
import timber.log.Timber

class ScanResultNotifier(
    executorService: ExecutorService,
    private val tileClock: TileClock,
    private val tileSchedulers: TileSchedulers,
    private val scanEventPublisher: ScanEventPublisher,
    private val bleUtils: BleUtils
) : BaseNotifier<ScanResultListener>(executorService) {

    /**
     * A hot subject, so batches pushed before anyone subscribes are lost, not replayed.
     */
    private val scanResultSubject: PublishSubject<List<ScanResult>> = PublishSubject.create()

    /**
     * TileScanResult dereferences both fields unconditionally, so constructing one from a result
     * that fails this check would throw.
     */
    private fun isValidScanResult(scanResult: ScanResult): Boolean {
        if (scanResult.scanRecord != null && scanResult.device?.address != null) {
            return true
        }
        val message = "Error: Null scanRecord or address: scanResults=$scanResult"
        Timber.e(message)
        CrashlyticsLogger.logNonFatal(Exception(message))
        return false
    }

    /**
     * Each subscription builds its own chain, so with two subscribers every result is converted
     * twice and each matching result is published twice.
     */
    fun getTileScanResultObservable(): Observable<TileScanResult> =
        scanResultSubject
            .observeOn(tileSchedulers.io2())
            .flatMapIterable { it }
            .filter { this.isValidScanResult(it) }
            .map {
                TileScanResult(
                    scanResult = it,
                    timestamp = tileClock.elapsedNanosToWallTime(it.timestampNanos),
                    name = bleUtils.getAdvertisingName(it)
                )
            }
            .doOnNext {
                if (it.isIBeacon || it.reverseRingFlag) {
                    scanEventPublisher.publishReverseRing(it)
                }
            }

    /**
     * The error code is published immediately on the caller's thread, before the listener
     * callbacks are handed off.
     */
    fun notifyScanFailedAsync(scanType: ScanType, errorCode: Int) {
        scanEventPublisher.publishScanFailed(errorCode)
        notifyEachBackground { onScanFailed2(scanType, errorCode) }
    }

    fun notifyScanResultsAsync(scanResults: ArrayList<ScanResult>) {
        scanResultSubject.onNext(scanResults)
        // The filtering and conversion run inside the per-listener lambda, so they are repeated
        // for each listener invocation and each listener gets its own list.
        notifyEachBackground {
            val tileScanResults = scanResults.filter { isValidScanResult(it) }
                .map {
                    TileScanResult(
                        scanResult = it,
                        timestamp = tileClock.elapsedNanosToWallTime(it.timestampNanos),
                        name = bleUtils.getAdvertisingName(it)
                    )
                }
                .filter { ScanResultListener.GetFilter(it) }
            // A batch whose results were all dropped causes no callback; for example, three
            // results with null records give an empty list.
            if (tileScanResults.isNotEmpty())
                onScanResults(ArrayList(tileScanResults))
        }
    }
}
