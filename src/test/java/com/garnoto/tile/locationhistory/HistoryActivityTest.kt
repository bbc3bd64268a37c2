package com.garnoto.tile.locationhistory

import android.location.Location
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.locationhistory.v2.view.HistoryActivity
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment
import com.garnoto.tile.tilesmap.installStandInMapIconFactory
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The location history screen (version 2) of one Tile, opened by HistoryActivity.start's explicit
 * intent: the Tile's stored locations become pins of the map (held until the map is ready, which
 * it never is without Play services).
 *
 * Each pin builds its marker icons through BitmapDescriptorFactory, which the Maps SDK sets up when
 * the MapView is created (MapsInitializer); without Play services that set-up fails, so the test
 * installs a stand-in icon factory through the same hook.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HistoryActivityTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(app).checkActivities(true)
    }

    @Before
    fun standInMapIconFactory() {
        installStandInMapIconFactory()
    }

    @Test
    fun storedLocationsOfTheTileBecomeMapPins() {
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(
            ObjectBoxTile(id = "tile-1", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED)
        )
        val now = System.currentTimeMillis()
        val fix = Location("fused").apply {
            latitude = 37.7749
            longitude = -122.4194
            accuracy = 20f
            time = now
        }
        graph.objectBoxTileLocationDbProvider.get().addLocalTileLocations(listOf("tile-1"), fix, "client-1")
        waitFor { nodeCache.findNodeById("tile-1") != null }

        val intent = android.content.Intent(app, HistoryActivity::class.java).putExtra(HistoryActivity.EXTRA_TILE_UUID, "tile-1")
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(HistoryMapFragment::class.java.simpleName) as HistoryMapFragment
        waitFor { fragment.pendingMapPins?.isNotEmpty() == true }

        val pins = fragment.pendingMapPins
        assertNotNull(pins)
        assertEquals(1, pins!!.size)
        assertEquals(37.7749, pins[0].position.latitude, 1e-4)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            TimeUnit.MILLISECONDS.sleep(20)
        }
    }
}
