package com.garnoto.tile.brinotia

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.texts
import com.garnoto.tile.auth.waitFor
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct
import com.pelsaza.android.data.objectbox.table.ObjectBoxProductGroup
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.time.Duration

/**
 * Scan and secure, signed in, from its settings row: the intro's continue, the how-to's start,
 * then a scan at each of three places the phone is carried to (the location set on the phone,
 * which Play services' stand-in answers), each fed the advertisements of two trackers; the
 * stop button, shown at the minimum of three scans, opens the results, which list both trackers
 * as the server's report on their private ids gives them.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ScanAndSecureTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun phoneReadyToScan() {
        readyToScan()
        // A location every second and scans of 3 s, as the developer options set them.
        val flags = graph.featureStoreManagerProvider.get()
        flags.setModifiedParam("anti_stalking_android", "location_request_interval", "1")
        flags.setModifiedParam("anti_stalking_android", "scan_duration", "3")
        // The product catalog as its sync stores it.
        DaggerTileApplication_HiltComponents_SingletonC.getProductDbProvider(graph).get().synchronizeProducts(
            setOf(ObjectBoxProduct(code = "T1", displayName = "Mate")),
            setOf(ObjectBoxProductGroup(code = "MATE", productCodes = listOf("T1"), displayName = "Mate", tileManufactured = true))
        )
    }

    @Test
    fun threeScansListTheTwoTrackersAsTheServersReportGivesThem() {
        server.addPrivateId(KNOWN, "tile-of-someone-else")
        server.addTileProduct("tile-of-someone-else", "T1")
        val screen = startScanFromSettings("scanner@example.com")

        val scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        for (place in 0 until 3) {
            // The walk to the next place takes a minute (the phone refuses a sixth scan start within 30 s).
            if (place > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 47.6 + place * 0.002 // about 220 m on
                longitude = -122.3
                accuracy = 5f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            val scan = waitFor { scanner.activeScans.lastOrNull { isScanAndSecure(it) } }
            scan.pendingIntent()!!.send(app, 0, Intent().putParcelableArrayListExtra(
                BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(tracker("C0:00:00:00:00:11", KNOWN), tracker("C0:00:00:00:00:12", STRANGER))
            ))
            waitFor { true.takeIf { scanner.activeScans.none { it === scan } } }
        }
        click(screen, R.string.stop_view_results)

        val texts = waitFor { texts(screen).takeIf { app.getString(R.string.private_id, STRANGER) in it } }
        assertTrue(app.getString(R.string.unknown_tiles, 2) in texts)
        val known = texts.indexOf(app.getString(R.string.private_id, KNOWN))
        assertEquals(app.getString(R.string.device_name, "Mate"), texts[known - 1])
        assertEquals(app.getString(R.string.detected_n_out_of_m_times, 3, 3), texts[known - 2])
        val stranger = texts.indexOf(app.getString(R.string.private_id, STRANGER))
        assertEquals(app.getString(R.string.device_name, app.getString(R.string.unknown)), texts[stranger - 1])
        assertEquals(app.getString(R.string.detected_n_out_of_m_times, 3, 3), texts[stranger - 2])
    }

    /** Scan and secure's scan: the one that looks for the partner tracker too. */
    private fun isScanAndSecure(scan: ShadowBluetoothLeScanner.ScanParams) =
        scan.pendingIntent() != null && scan.scanFilters().any { it.serviceUuid?.uuid == BluetoothConstants.JIOBIT_BASE_ADDRESS }

    /** A tracker's advertisement: its service, and service data of version 2 carrying its private id. */
    private fun tracker(address: String, privateId: String): ScanResult {
        val feed = byteArrayOf(0xED.toByte(), 0xFE.toByte())
        val data = byteArrayOf(2, 0) + privateId.chunked(2).map { it.toInt(16).toByte() }
        val record = ScanRecord.parseFromBytes(
            byteArrayOf(2, 0x01, 0x06, 3, 0x03) + feed + byteArrayOf((3 + data.size).toByte(), 0x16) + feed + data
        )
        return ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), record, -50, SystemClock.elapsedRealtimeNanos())
    }

    private fun texts(screen: ScanAndSecureActivity): List<String> = semantics(screen)?.let { texts(it) }.orEmpty()

    companion object {
        /** The private ids the trackers advertise: one the server knows (a Mate), one it doesn't. */
        private const val KNOWN = "0123456789012345"
        private const val STRANGER = "1122334455667788"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        private val server get() = api.server
    }
}
