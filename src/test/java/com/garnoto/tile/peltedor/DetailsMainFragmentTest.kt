package com.garnoto.tile.peltedor

import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.tiles.TilesListener
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.Tile.TileRingState
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The details screen of a Tile whose device the tile-device cache holds as connected, as the app
 * keeps it after a connection.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DetailsMainFragmentTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    /** The Tile's ring state as each change its listeners hear of leaves it in the database. */
    private val ringStates = CopyOnWriteArrayList<TileRingState>()

    // Held here: the listeners are kept weakly.
    private val ringStateListener = object : TilesListener {
        override fun onTileChanged(tileUuid: String) {
            graph.objectBoxTileDbProvider.get().getTileById(tileUuid)?.let { ringStates.add(it.tileRingState) }
        }
    }

    @Test
    fun aConnectedTileShowsFindAndATapAsksTheBleClientToRingIt() {
        cacheTile("tile-1", "Keys")
        graph.objectBoxTileDeviceDbProvider.get()
            .updateOrCreate(ObjectBoxTileDevice(macAddress = "C0:00:00:00:00:01", tileId = "tile-1", connectionState = ConnectionState.CONNECTED))
        waitUntil { graph.tileDeviceCacheProvider.get().findTileDevice(null, "tile-1")?.connected == true }
        graph.tilesListenersProvider.get().registerListener(ringStateListener)
        val activity = openDetails("tile-1")
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val main = nav.childFragmentManager.primaryNavigationFragment as DetailsMainFragment
        val find = main.binding!!.include2.btnMain

        waitUntil { find.isShown && find.text.toString() == activity.getString(R.string.find) }
        // The BLE client's work waits behind this gate until the ring request has been heard, so
        // that the listener reads each state before the next one replaces it.
        val gate = CountDownLatch(1)
        graph.bleControlManager.get().bleExecutor.execute { gate.await(30, TimeUnit.SECONDS) }
        find.performClick()
        waitUntil { ringStates.isNotEmpty() }
        gate.countDown()

        // The ring goes to the BLE client, which holds no GATT connection for the device here (no
        // device answers under Robolectric) and so forgets the ring: waiting to ring, then stopped.
        waitUntil { TileRingState.STOPPED in ringStates }
        assertEquals(listOf(TileRingState.WAITING_TO_RING, TileRingState.STOPPED), ringStates.distinct())
    }
}
