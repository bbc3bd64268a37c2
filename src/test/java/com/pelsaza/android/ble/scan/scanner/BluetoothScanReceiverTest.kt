/*
 * Sends broadcasts to BluetoothScanReceiver through the application context, as the scan
 * PendingIntent would, and drains the main looper so the receiver runs before any assertion.
 * Results are observed on two streams from the app graph. The scan event bus emits one list of
 * events per delivery, and the other stream is the Tile scan result observable. Each test
 * subscribes before delivering and waits up to 30 s for the first value. Where more values could
 * follow, it then sleeps briefly so that any extra emission would be seen.
 */
package com.pelsaza.android.ble.scan.scanner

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The scan receiver, as the scan PendingIntent delivers to its manifest entry: a batch of results
 * reaches the scan event bus, an error delivery is published as a scan failure only, and only
 * results with a scan record reach the Tile scan stream.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BluetoothScanReceiverTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
    /**
     * Each read subscribes a new TestObserver to the bus, so a test stores one observer before it
     * delivers anything.
     */
    private val events get() =
        graph.scanEventBusProvider.get().value.test()

    /**
     * Builds a result for a remote device of the default adapter; without a record argument it has
     * no scan record, which matters for the Tile stream. The timestamp is fixed and never checked.
     */
    private fun result(address: String, rssi: Int, record: ScanRecord? = null) =
        ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), record, rssi, 1_000L)

    @Test
    fun scanResultsArePublishedWithTheirAddressAndRssi() {
        val observer = events
        deliver(Intent(app, BluetoothScanReceiver::class.java)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result("AA:BB:CC:DD:EE:01", -61))))

        observer.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000)
        // One delivery of one result gives one emitted list holding a single MacAddressRssi event.
        val event = observer.values().single().single() as ScanEvent.MacAddressRssi
        assertEquals("AA:BB:CC:DD:EE:01", event.macAddress)
        assertEquals(-61, event.rssi)
    }

    @Test
    fun anErrorDeliveryIsOnlyAScanFailureAndEmptyDeliveriesAreIgnored() {
        val observer = events
        // A delivery with no extras and one with an empty list must publish nothing. Only the
        // third, which has an error code, emits, and its result list is not published.
        deliver(Intent(app, BluetoothScanReceiver::class.java))
        deliver(Intent(app, BluetoothScanReceiver::class.java)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf<ScanResult>()))
        deliver(Intent(app, BluetoothScanReceiver::class.java)
            .putExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 2)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result("AA:BB:CC:DD:EE:02", -70))))

        observer.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000)
        // Leaves time for a late emission, so assertValuesOnly would catch one.
        TimeUnit.MILLISECONDS.sleep(300)
        observer.assertValuesOnly(listOf(ScanEvent.ScanFailed(2)))
    }

    @Test
    fun onlyResultsWithAScanRecordReachTheTileScanStream() {
        // Subscribed before the delivery, so both results in the batch pass while it listens.
        val tiles = graph.scanResultNotifierProvider.get().getTileScanResultObservable().test()
        // Flags, then the 16-bit service UUID list.
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0xED.toByte(), 0xFE.toByte()))
        deliver(Intent(app, BluetoothScanReceiver::class.java)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT,
                arrayListOf(result("AA:BB:CC:DD:EE:03", -55), result("AA:BB:CC:DD:EE:04", -58, record))))

        tiles.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000)
        TimeUnit.MILLISECONDS.sleep(300)
        // Of the two results in one batch, only the one carrying a parsed record reaches the Tile
        // stream.
        assertEquals(listOf("AA:BB:CC:DD:EE:04"), tiles.values().map { it.address })
    }

    private fun deliver(intent: Intent) {
        // sendBroadcast only queues the delivery; idling the main looper runs onReceive before
        // this returns.
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
