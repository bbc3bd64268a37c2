/*
 * Merges BLE scan events and already-connected activated tiles into one stream of detections,
 * bounded by the requested duration. Subscribing starts a ScanAndSecure scan, and completion or
 * disposal stops it. The helper function objects receive this detector so they can reach its
 * public privateIdFactory and tileDeviceDb.
 */
package com.pelsaza.brinotia.worker

import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.Node
import com.pelsaza.brinotia.models.BrinoTiaTileDetection
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.utils.kotlin.Provider
import com.pelsaza.utils.rx.mapNotNull
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BrinoTiaTileDetectorImpl(
    scanClient: ScanClient,
    scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    tileDeviceDb: TileDeviceDb,
    tileDb: TileDb,
    brinoTiaFeatures: BrinoTiaFeatures,
    privateIdFactory: PrivateIdFactory
) : BrinoTiaTileDetector {

    val scanClient: ScanClient = scanClient
    private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>> =
        scanEventObservableProvider
    val tileDeviceDb = tileDeviceDb
    private val tileDb = tileDb
    private val scanSecureFeatures: BrinoTiaFeatures = brinoTiaFeatures
    val privateIdFactory = privateIdFactory

    /**
     * Detections come from two sources: the private ids and partner trackers seen by the
     * ScanAndSecure scan, and the user's activated tiles that are connected right now (a connected
     * tile does not advertise), resolved from their stored service data.
     */
    override fun detectTiles(durationSeconds: Long): Observable<BrinoTiaTileDetection> {
        // Each event list is flattened. Events that yield no detection add nothing, because empty
        // Observables and listOfNotNull both drop them.
        val scanned = scanEventObservableProvider.value
            .flatMapIterable { it }
            .flatMap { event -> ScanEventToDetection(event).flatMapIterable { listOfNotNull(it) } }
        // Only the first emission of each database stream is used, so tiles activated or connected
        // after the scan starts are not picked up here.
        val connected = tileDb.observeTilesByStatus(Node.Status.ACTIVATED)
            .take(1)
            .flatMap(TileIdsToConnectedDevices(this))
            .take(1)
            .flatMapIterable { it }
            .filter(IsTileDeviceConnected)
            .mapNotNull { DeviceToTileDetection(this)(it) }
        // The timed take completes the merged stream after durationSeconds, which triggers
        // doFinally.
        return Observable.merge(scanned, connected)
            .take(durationSeconds, TimeUnit.SECONDS)
            .doOnSubscribe {
                Timber.d("Start scan for $durationSeconds s")
                // The scan client gets the same duration in milliseconds, so 30 s becomes 30000
                // ms.
                scanClient.startScan(ScanType.ScanAndSecure, TimeUnit.SECONDS.toMillis(durationSeconds))
            }
            .doFinally {
                Timber.d("Stop scan")
                ScanClient.stopScanImmediately(scanClient, ScanType.ScanAndSecure, ScanStopReason.ScanComplete)
            }
    }
}
