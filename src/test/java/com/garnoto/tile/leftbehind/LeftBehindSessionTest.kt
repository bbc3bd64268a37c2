package com.garnoto.tile.leftbehind

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.leftbehind.common.LeftBehindService
import com.garnoto.tile.leftbehind.common.LeftBehindSession
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.leftbehind.common.triggers.KEY_DWELLED_GEOFENCES
import com.google.gson.Gson
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.SmartAlertLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starting a smart-alert session: only tiles that can be left behind keep it; the alarm service waits for them. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LeftBehindSessionTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun setUp() {
        graph.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "keys-tile", name = "Keys", archetypeCode = "KEYS", visible = true, nodeType = Node.NodeType.TILE))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @Test
    fun aTileAwayFromThePhoneStartsTheAlarm() {
        graph.objectBoxTileDeviceDbProvider.get().updateOrCreate(ObjectBoxTileDevice(macAddress = "C0:00:00:00:00:01", tileId = "keys-tile", lastSeenTimestamp = 1L))
        // The device cache follows the database once the app has started (AppLifecycleObject.onAppStart),
        // and the node cache, which the session's eligibility check reads too, on a thread of its own.
        val deadline = System.currentTimeMillis() + 30_000
        while (!cached() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val session = session()

        graph.leftBehindSessionManager.get().scheduleSession(session)

        val started = nextLeftBehindStart()!!
        assertEquals(LeftBehindService::class.java.name, started.component!!.className)
        assertEquals(session.id, started.getStringExtra("EXTRA_SESSION_ID"))
        assertEquals(session, graph.sessionRepository.get().currentSession)
    }

    @Test
    fun aTileThatConnectsDuringTheSessionIsNotAlerted() {
        graph.objectBoxTileDeviceDbProvider.get().updateOrCreate(ObjectBoxTileDevice(macAddress = "C0:00:00:00:00:01", tileId = "keys-tile", lastSeenTimestamp = 1L))
        val deadline = System.currentTimeMillis() + 30_000
        while (!cached() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        graph.leftBehindSessionManager.get().scheduleSession(session())
        shadowOf(app).clearStartedServices()

        // The phone connects to the tile while the alarm waits: the tile is with the user.
        graph.tileEventBus.get().publishBleConnected(2L, "C0:00:00:00:00:01", "keys-tile")
        val until = System.currentTimeMillis() + 30_000
        while (graph.sessionRepository.get().currentSession != null && System.currentTimeMillis() < until) Thread.sleep(20)
        // The session is cleared before the service's STOP is sent, on the bus's thread.
        var stop = nextLeftBehindStart()
        while (stop == null && System.currentTimeMillis() < until) { Thread.sleep(20); stop = nextLeftBehindStart() }

        assertNull(graph.sessionRepository.get().currentSession)
        assertEquals("STOP", stop?.getStringExtra("EXTRA_ACTION"))
    }

    @Test
    fun sessionWithoutAnEligibleTileIsCancelled() {
        // The tile has never been seen by the phone (no device record), so it cannot be left behind.
        graph.leftBehindSessionManager.get().scheduleSession(session())

        assertEquals("STOP", nextLeftBehindStart()?.getStringExtra("EXTRA_ACTION"))
        assertNull(graph.sessionRepository.get().currentSession)
    }

    @Test
    fun aDwellSavedBeforeARestartGivesItsTime() {
        // The dwell at the place was stored by the last run; the exit's session starts at its time.
        val prefs = app.getSharedPreferences("dwell-restart", Context.MODE_PRIVATE)
        // A Location as Gson writes it: its fields by name.
        prefs.edit().putString(KEY_DWELLED_GEOFENCES, """{"home":{"mProvider":"fused","mTimeMs":1234,"mLatitudeDegrees":37.0,"mLongitudeDegrees":-122.0}}""").commit()

        val dwelled: Location? = GeoTriggerDwellRepository(prefs, Gson()).dwelledGeofences["home"]

        assertEquals(1_234L, dwelled?.time)
    }

    /** Both caches hold the keys tile: its device record and the tile itself. */
    private fun cached() = graph.tileDeviceCacheProvider.get().findTileDevice(null, "keys-tile") != null &&
        graph.nodeCache.get().getTileById("keys-tile") != null

    /** The next start of the alarm service; Robolectric lists the billing client's bind among the started services too. */
    private fun nextLeftBehindStart(): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.component?.className == LeftBehindService::class.java.name) return intent
        }
    }

    private fun session() = LeftBehindSession("client", 1_000L, SmartAlertLocation("home", "Home", 37.0, -122.0, 100f), "LEFT_HOME_WITHOUT_X", "geofence")
        .apply { addEligibleTile("keys-tile") }
}
