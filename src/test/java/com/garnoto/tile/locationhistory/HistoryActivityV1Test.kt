/*
 * Under Robolectric, stores one activated Tile and one fix for it, opens HistoryActivityV1 from an
 * explicit intent, and reads the bottom sheet's title and list adapter. checkActivities(true) runs
 * first, so starting an activity missing from the manifest fails the test. The fix is stored
 * before the screen is built. waitFor idles the main looper in 20 ms steps for up to 30 s, first
 * until the node cache has the Tile, then until the adapter holds a place.
 */
package com.garnoto.tile.locationhistory

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.locationhistory.view.HistoryActivityV1
import com.garnoto.tile.locationhistory.view.list.ClusterItem
import com.garnoto.tile.locationhistory.view.list.HistoryAdapterV1
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The location history screen (version 1) of one Tile, opened by HistoryActivityV1.start's explicit
 * intent (the details screen's history entry): the sheet names the Tile and lists its stored
 * location as a place (the map's presenter points the shared director at the Tile).
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HistoryActivityV1Test {

    /**
     * Getters, so the application and its component are read on each use.
     */
    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(app).checkActivities(true)
    }

    @Test
    fun theSheetNamesTheTileAndListsItsStoredPlace() {
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(
            ObjectBoxTile(id = "tile-1", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED)
        )
        val fix = Location("fused").apply {
            latitude = 37.7749
            longitude = -122.4194
            accuracy = 20f
            time = System.currentTimeMillis()
        }
        // Stores the fix for tile-1 only, with client-1 passed as the client id.
        graph.objectBoxTileLocationDbProvider.get().addLocalTileLocations(listOf("tile-1"), fix, "client-1")
        waitFor { nodeCache.getTileById("tile-1") != null }

        // The extras use plain string keys; tile-1 must match the Tile saved above.
        val intent = Intent(app, HistoryActivityV1::class.java)
            .putExtra("EXTRA_TILE_UUID", "tile-1")
            .putExtra("origin_screen", "detail_screen")
        val activity = Robolectric.buildActivity(HistoryActivityV1::class.java, intent).setup().get()
        // The sheet is found by its fragment tag; !! and requireView fail the test if the fragment
        // or its view is missing.
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetFragment")!!.requireView()
        val adapter = sheet.findViewById<RecyclerView>(R.id.csv_list_view)!!.adapter as HistoryAdapterV1
        // Adapter items are of several kinds; only ClusterItem entries are places, and the wait
        // ends once one appears.
        waitFor { adapter.items.any { it is ClusterItem } }

        assertEquals("Keys", sheet.findViewById<TextView>(R.id.title)!!.text.toString())
        val places = adapter.items.filterIsInstance<ClusterItem>()
        assertEquals(1, places.size)
        // The one place sits at the stored fix's latitude, within 1e-4 degrees.
        assertEquals(37.7749, places[0].cluster.latitude, 1e-4)
    }

    /**
     * Returns when the condition holds or 30 s pass, without failing; the assertions after it
     * report any timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            TimeUnit.MILLISECONDS.sleep(20)
        }
    }
}
