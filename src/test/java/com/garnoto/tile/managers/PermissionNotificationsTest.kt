/*
 * Signs a user in, stores an activated, visible Tile in the graph's Tile store, and then turns
 * location off and on through the shadow LocationManager, sending the providers-changed broadcast
 * each time. The test waits for the location permission notification to be posted with its title,
 * then waits for it to be removed.
 */
package com.garnoto.tile.managers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The location permission reminder of a signed-in user with a Tile, as the app's lifecycle object
 * posts it: location going off (the system's provider broadcast) brings the reminder, and location
 * coming back drops it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class PermissionNotificationsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A shadow of the system notification manager, read by id to see what the app posted or
     * removed.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun locationGoingOffBringsThePermissionReminderAndItsReturnDropsIt() {
        logIn("reminders@example.com", PASSWORD)
        // The reminders are for users with a Tile (a user without one has nothing to locate).
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "keys-tile", name = "Keys", nodeType = Node.NodeType.TILE, visible = true, status = Node.Status.ACTIVATED))

        // Location goes on first so that the off which follows is a change from on, the change the
        // reminder is posted on.
        setLocation(true)
        setLocation(false)
        val location = waitFor { notifications.getNotification(NotificationsManager.LOCATION_PERMISSION_NOTIFICATION_ID) }
        assertEquals(app.getString(R.string.location_permission_title), location.extras.getString(Notification.EXTRA_TITLE))
        setLocation(true)
        // takeIf turns false into null, which waitFor treats as not met yet, so it returns only
        // once the notification is gone.
        waitFor { (notifications.getNotification(NotificationsManager.LOCATION_PERMISSION_NOTIFICATION_ID) == null).takeIf { it } }
    }

    private fun setLocation(on: Boolean) {
        // The shadow's enabled flag is set before the broadcast, so any receiver that reads the
        // LocationManager on it sees the new state.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        /**
         * One API server rule for the whole class, which logIn signs in against.
         */
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

    }
}
