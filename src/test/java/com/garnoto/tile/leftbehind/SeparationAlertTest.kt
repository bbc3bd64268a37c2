package com.garnoto.tile.leftbehind

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.PlayGeofencing
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.leftbehind.common.LeftBehindService
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.Node
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A separation alert from the phone: a fix has the app ask Play services for its dwell geofence;
 * the dwell there has it ask for the alert geofence; leaving that starts the separation-alert
 * session, whose alarm alerts the Tile left behind.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, shadows = [PlayGeofencing.ShadowLocationServices::class])
class SeparationAlertTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun leavingTheAlertGeofenceAlertsTheTileLeftBehind() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        graph.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "wallet-tile", name = "Wallet", archetypeCode = "WALLET", nodeType = Node.NodeType.TILE, visible = true, status = Node.Status.ACTIVATED))
        graph.objectBoxTileDeviceDbProvider.get()
            .updateOrCreate(ObjectBoxTileDevice(macAddress = "C0:00:00:00:00:02", tileId = "wallet-tile", lastSeenTimestamp = System.currentTimeMillis()))
        // The caches follow the database on threads of their own; the session's eligibility check reads the tile by id.
        waitFor { graph.tileDeviceCacheProvider.get().findTileDevice(null, "wallet-tile")?.let { graph.nodeCache.get().getTileById("wallet-tile") }
            ?.let { graph.nodeCache.get().getVisibleTiles().firstOrNull() } }
        val cafe = fix(48.8566, 2.3522)

        // The fused provider's fix: the app asks for a dwell geofence around it.
        app.sendBroadcast(Intent(app, LocationUpdateReceiver::class.java)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(cafe))))
        val play = waitFor { PlayGeofencing.get()?.takeIf { it.geofence("DWELL_GEOFENCE") != null } }
        // The phone stays there: the app asks for the alert geofence and keeps it.
        play.send("DWELL_GEOFENCE", Geofence.GEOFENCE_TRANSITION_DWELL, cafe)
        val prefs = graph.dwellRepository.get().sharedPreferences
        waitFor { prefs.getString("LATEST_SEPARATION_ALERT_GEOFENCE_ID", null) }
        // The phone leaves it; the Tile stays.
        play.send("SEPARATION_ALERT_GEOFENCE", Geofence.GEOFENCE_TRANSITION_EXIT, fix(48.8600, 2.3600))

        val started = waitFor { nextLeftBehindStart() }
        val session = graph.sessionRepository.get().currentSession!!
        assertEquals("SEPARATION_ALERT", session.type)
        assertEquals(setOf("wallet-tile"), session.eligibleTiles.toSet())
        val service = Robolectric.buildService(LeftBehindService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(service.handler.looper).idleFor(Duration.ofMillis(started.getLongExtra("EXTRA_INTERVAL_TIME", 0L) + 1))
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Wallet") })
    }

    private fun fix(latitude: Double, longitude: Double) = Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 20f
        time = System.currentTimeMillis()
    }

    /** The next start of the alarm service; Robolectric lists the billing client's bind among the started services too. */
    private fun nextLeftBehindStart(): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.component?.className == LeftBehindService::class.java.name) return intent
        }
    }
}
