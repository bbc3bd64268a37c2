/*
 * Tests the left-behind alarm service under Robolectric. setUp saves a tile, waits until the node
 * cache holds it, and makes a session that lists that tile the repository's current session. Each
 * test builds the service from an intent carrying a session id and a 60_000 ms interval, then
 * calls wait to run the service's handler past that interval and drain the main looper. The
 * assertions read the posted notifications and whether the service stopped itself.
 */
package com.garnoto.tile.leftbehind

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.leftbehind.common.LeftBehindService
import com.garnoto.tile.leftbehind.common.LeftBehindSession
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.SmartAlertLocation
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The left-behind alarm service: started for a smart-alert session, it alerts once the session's interval has passed. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LeftBehindServiceTest {

    /**
     * These are getters, so each use reads the application and component that exist at that
     * moment.
     */
    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
    /**
     * Robolectric's shadow of the notification manager lets the tests list and count what the
     * service posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Set in setUp; the tests read only its id.
     */
    private lateinit var session: LeftBehindSession

    @Before
    fun setUp() {
        // The tile's name, "Keys", is what the first test expects to find in the alert's title.
        graph.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "keys-tile", name = "Keys", archetypeCode = "KEYS", visible = true))
        // The alert reads the tile from the node cache, which the database's tile stream fills off the main thread.
        val deadline = System.currentTimeMillis() + 30_000
        // This polls every 10 ms for up to 30 s. If the deadline passes, the loop just ends and
        // the test goes on without the tile in the cache.
        while (graph.nodeCache.get().findNodeById("keys-tile") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        session = LeftBehindSession("client", 1_000L, SmartAlertLocation("home", "Home", 37.0, -122.0, 100f), "LEFT_HOME_WITHOUT_X", "geofence")
        session.addEligibleTile("keys-tile")
        // The service compares the id in its intent against this session. The third test passes a
        // different id and gets no alert.
        graph.sessionRepository.get().currentSession = session
    }

    @Test
    fun alertsTheSessionsTilesAfterTheIntervalAndStops() {
        // The 60_000 here is the same interval that each test's wait call then runs past.
        val controller = Robolectric.buildService(LeftBehindService::class.java, LeftBehindService.createIntent(app, session.id, 60_000L))
        val service = controller.create().startCommand(0, 1).get()
        // Once the start command has run, the service is already in the foreground with its own
        // notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        wait(service, 60_000L)

        // The foreground notification went with the service; the alert names the tile, on a channel the app made.
        val alert = notifications.allNotifications.single()
        assertTrue(alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Keys"))
        // The channel must be one that was created and is not blocked, since an importance of NONE
        // would hide the alert.
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel(alert.channelId).importance > NotificationManager.IMPORTANCE_NONE)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun stopActionEndsTheWaitWithoutAlerting() {
        val controller = Robolectric.buildService(LeftBehindService::class.java, LeftBehindService.createIntent(app, session.id, 60_000L))
        val service = controller.create().startCommand(0, 1).get()
        // A second start command with the STOP action arrives before any time has passed, so the
        // wait that follows finds nothing left to alert.
        controller.withIntent(Intent(app, LeftBehindService::class.java).putExtra("EXTRA_ACTION", "STOP")).startCommand(0, 2)

        wait(service, 60_000L)

        assertTrue(shadowOf(service).isStoppedBySelf)
        // Zero means there is neither an alert nor a leftover foreground notification.
        assertEquals(0, notifications.size())
    }

    @Test
    fun alarmOfASessionThatIsNoLongerCurrentSendsNothing() {
        // The intent names "older-session" instead of session.id, so the alarm belongs to a
        // session the repository no longer holds.
        val controller = Robolectric.buildService(LeftBehindService::class.java, LeftBehindService.createIntent(app, "older-session", 60_000L))
        val service = controller.create().startCommand(0, 1).get()

        wait(service, 60_000L)

        assertEquals(0, notifications.size())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    private fun wait(service: LeftBehindService, millis: Long) {
        // Advancing by millis + 1 (for example 60_001 for 60_000) also runs a callback due exactly
        // at the interval. Only this handler's looper moves, so the test never needs real time to
        // pass.
        shadowOf(service.handler.looper).idleFor(Duration.ofMillis(millis + 1))
        // This runs whatever the handler's work posted back to the main thread before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
