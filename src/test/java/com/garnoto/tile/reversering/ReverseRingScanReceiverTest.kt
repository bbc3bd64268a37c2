/*
 * Broadcasts to ReverseRingScanReceiver the two kinds of intent a BLE scan PendingIntent carries,
 * and watches two app streams. Test observers subscribe before any delivery, so no emission is
 * missed. A result list must yield exactly one Tile scan result with the device's address. An
 * error code must publish ScanEvent.ScanFailed with the same code on the scan event bus without
 * adding a result. Both effects arrive off the test thread and are awaited for at most 30 seconds.
 */
package com.garnoto.tile.reversering

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.ble.scan.ScanEvent
import io.reactivex.observers.BaseTestConsumer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The reverse-ring scan receiver, as the reverse-ring scan's PendingIntent (BaseScanner) delivers
 * to its manifest entry: results reach the Tile scan stream, an error delivery is a scan failure.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReverseRingScanReceiverTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun scanResultsReachTheTileScanStreamAndAnErrorIsAScanFailure() {
        val tiles = graph.scanResultNotifierProvider.get().getTileScanResultObservable().test()
        val events = graph.scanEventBusProvider.get().value.test()
        // Flags, then the 16-bit service UUID list.
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0xED.toByte(), 0xFE.toByte()))
        // Taken from the default adapter so the ScanResult holds a real BluetoothDevice; its
        // address is what the result stream must echo.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:11")
        deliver(Intent(app, ReverseRingScanReceiver::class.java)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(ScanResult(device, record, -60, 1_000L))))
        // Blocks until one result arrives, checking every 10 ms, for at most 30 seconds.
        tiles.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000)
        assertEquals(listOf("AA:BB:CC:DD:EE:11"), tiles.values().map { it.address })

        deliver(Intent(app, ReverseRingScanReceiver::class.java).putExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 2))
        val deadline = System.currentTimeMillis() + 30_000
        // Each emission on the bus is a collection of events, so the emitted values are flattened
        // before the search.
        while (ScanEvent.ScanFailed(2) !in events.values().flatten() && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        assertTrue(ScanEvent.ScanFailed(2) in events.values().flatten())
        // Still one result: the error delivery added nothing to the Tile scan stream.
        assertEquals(1, tiles.values().size)
    }

    private fun deliver(intent: Intent) {
        // sendBroadcast only queues the intent; idling the main looper runs the receiver before
        // this returns.
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
