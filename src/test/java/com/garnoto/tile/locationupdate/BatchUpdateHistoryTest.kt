package com.garnoto.tile.locationupdate

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.Location
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.TileRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.jobmanager.awaitWork
import com.garnoto.tile.jobmanager.pendingJob
import com.garnoto.tile.jobmanager.runJob
import com.garnoto.tile.locationhistory.view.HistoryActivityV1
import com.garnoto.tile.locationhistory.view.list.ClusterItem
import com.garnoto.tile.locationhistory.view.list.FooterItem
import com.garnoto.tile.locationhistory.view.list.HistoryAdapterV1
import com.google.android.gms.location.LocationResult
import com.pelsaza.android.ble.scan.scanner.BluetoothScanReceiver
import com.pelsaza.android.location.update.LocationUpdateReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A free user's Tile, seen by Bluetooth while the phone takes two fixes at two places: the batch
 * job reports both to the server, and the Tile's history screen lists both
 * places under the plain footer, with location history on among the server's feature toggles.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BatchUpdateHistoryTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun theSeenTileIsReportedByTheBatchJobAndItsHistoryListsBothPlaces() {
        api.server.setFeatureToggle("location_history", mapOf("enable" to true))
        api.server.addTile(EMAIL, TILE, "Bike")
        logIn(EMAIL, "Secret-Pass1")

        // The Tile's advertisement (private id version 0: its Tile id), then a fix at each place.
        val feed = byteArrayOf(0xED.toByte(), 0xFE.toByte())
        val data = byteArrayOf(0, 0) + TILE.chunked(2).map { it.toInt(16).toByte() }
        val record = ScanRecord.parseFromBytes(
            byteArrayOf(2, 0x01, 0x06, 3, 0x03) + feed + byteArrayOf((3 + data.size).toByte(), 0x16) + feed + data
        )
        val sighting = ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:00:00:00:00:21"), record, -60, SystemClock.elapsedRealtimeNanos())
        app.sendBroadcast(Intent(app, BluetoothScanReceiver::class.java)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(sighting)))
        waitFor { graph.objectBoxTileDeviceDbProvider.get().getTile(null, TILE) }
        val now = System.currentTimeMillis()
        fix(47.60, now)
        fix(47.62, now + 10_000)
        // Each fix joins the batch on the location listeners' worker; the job sends what is pending when it runs.
        waitFor { graph.objectBoxTileLocationDbProvider.get().getTileLocationsForTile(TILE).map { it.latitude }.takeIf { it.containsAll(listOf(47.60, 47.62)) } }

        val workId = awaitWork("BatchUpdateJob") { true }.id.toString()
        runJob(pendingJob(workId))
        val reported = waitFor { TileRoutes.of(api.server).latitudesOf(TILE).takeIf { it.size == 2 } }.sorted()
        assertEquals(listOf(47.60, 47.62), reported)

        // The history screen as the Tile's details open it (DetailsOptionsFragmentTest taps that row).
        val history = Robolectric.buildActivity(HistoryActivityV1::class.java, Intent(app, HistoryActivityV1::class.java)
            .putExtra("EXTRA_TILE_UUID", TILE).putExtra("origin_screen", "detail_screen")).setup().get()
        val list = history.supportFragmentManager.findFragmentByTag("BottomSheetFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.csv_list_view)!!.adapter as HistoryAdapterV1
        val places = waitFor { list.items.filterIsInstance<ClusterItem>().takeIf { it.size == 2 && list.items.last() is FooterItem } }
        assertEquals(listOf(47.60, 47.62), places.map { it.cluster.latitude }.sorted())
        assertTrue(list.items.last() is FooterItem)
    }

    private fun fix(latitude: Double, time: Long) {
        val fix = Location("fused").apply {
            this.latitude = latitude
            longitude = -122.33
            accuracy = 15f
            this.time = time
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        app.sendBroadcast(Intent(app, LocationUpdateReceiver::class.java)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix))))
        idle()
    }

    companion object {
        private const val EMAIL = "rider@example.com"
        /** The Tile's id, as its version 0 advertisement carries it. */
        private const val TILE = "2718281828459045"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
