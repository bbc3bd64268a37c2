/*
 * Wraps each batch of scan results in the matching ScanEvent subtype and broadcasts the list
 * through one Rx subject. dispatchEvents moves the work onto workExecutor, where the optional
 * recorder sees each list before subscribers do, on the executor's thread.
 */
package com.pelsaza.android.ble.scan

import android.bluetooth.le.ScanResult
import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor

public class ScanEventBus @JvmOverloads constructor(
    private val workExecutor: Executor,
    private val tileClock: TileClock,
    private val scanEventUpdater: ScanEventRecorder? = null
) : Provider<Subject<List<ScanEvent>>>, ScanEventPublisher {

    /**
     * toSerialized serializes onNext calls made from several executor threads; PublishSubject
     * replays nothing, so late subscribers miss earlier batches.
     */
    private val eventSubject: Subject<List<ScanEvent>> = PublishSubject.create<List<ScanEvent>>().toSerialized()

    /**
     * Hands out the subject itself, so holders can subscribe and can also emit their own events.
     */
    override val value: Subject<List<ScanEvent>> = eventSubject

    override fun publishTileTriggers(tileTriggerScanResults: ArrayList<TileTriggerScanResult>) {
        // Empty batches return early, so subscribers never get an empty list from this method.
        if (tileTriggerScanResults.isEmpty()) return
        val events = tileTriggerScanResults.map { ScanEvent.TileTrigger(it) }
        dispatchEvents(events)
    }

    override fun publishPrivateIds(privateIdScanResults: ArrayList<PrivateIdScanResult>) {
        if (privateIdScanResults.isEmpty()) return
        val events = privateIdScanResults.map { ScanEvent.PrivateId(it) }
        dispatchEvents(events)
    }

    override fun publishActivations(activations: ArrayList<TileScanResult>) {
        if (activations.isEmpty()) return
        val events = activations.map { ScanEvent.Activation(it) }
        dispatchEvents(events)
    }

    override fun publishLegacyTiles(tiles: ArrayList<TileScanResult>) {
        if (tiles.isEmpty()) return
        val events = tiles.map { ScanEvent.LegacyTile(it) }
        dispatchEvents(events)
    }

    override fun publishMacAddressRssis(scanResults: ArrayList<ScanResult>) {
        // This method has no empty check, so an empty input still dispatches an empty list.
        val events = scanResults.map { scanResult ->
            val timestampMs = tileClock.elapsedNanosToWallTime(scanResult.timestampNanos)
            ScanEvent.MacAddressRssi(scanResult.device.address, timestampMs, scanResult.rssi)
        }
        dispatchEvents(events)
    }

    override fun publishScanFailed(errorCode: Int) {
        dispatchEvents(listOf(ScanEvent.ScanFailed(errorCode)))
    }

    override fun publishJiobits(jiobitScanResults: ArrayList<JiobitScanResult>) {
        if (jiobitScanResults.isEmpty()) return
        val events = jiobitScanResults.map { ScanEvent.Jiobit(it) }
        dispatchEvents(events)
    }

    override fun publishReverseRing(tileScanResult: TileScanResult) {
        dispatchEvents(listOf(ScanEvent.ReverseRing(tileScanResult)))
    }

    // Records and emits the events on the work executor.
    public fun dispatchEvents(events: List<ScanEvent>) {
        workExecutor.execute {
            // The recorder runs first; if it throws, the subject does not emit this batch.
            scanEventUpdater?.recordEvents(events)
            eventSubject.onNext(events)
        }
    }
}
