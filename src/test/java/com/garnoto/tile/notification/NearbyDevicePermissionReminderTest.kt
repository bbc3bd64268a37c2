package com.garnoto.tile.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.managers.NotificationsManager
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The nearby-device permission reminder (NearbyDevicePermissionRequestManager) of a signed-in user
 * with a Tile: a foreground without the permission posts it, a foreground with it drops it.
 * Robolectric runs no androidx.startup provider, so the process lifecycle is moved here as
 * ProcessLifecycleOwner moves it on a device when the app's first activity starts (ON_START) and its last one stops (ON_STOP).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NearbyDevicePermissionReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val component get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun signInWithATile() {
        logIn("reminders-${System.nanoTime()}@example.com", PASSWORD)
        // The reminders are for users with a Tile (a user without one has nothing to locate).
        component.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "keys-tile", name = "Keys", nodeType = Node.NodeType.TILE, visible = true, status = Node.Status.ACTIVATED))
    }

    @Test
    fun theForegroundRemindsOfAMissingNearbyPermissionAndDropsTheReminderOnceItIsGranted() {
        foreground()
        val nearby = notifications.getNotification(NotificationsManager.NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID)
        assertEquals(app.getString(R.string.banner_nearby_device_permission_title), nearby?.extras?.getString(Notification.EXTRA_TITLE))

        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        waitFor { (!component.ringNotifier.get().isActive).takeIf { it } }
        foreground()
        assertNull(notifications.getNotification(NotificationsManager.NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID))
    }

    private val lifecycle get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /** Moves the app to the foreground and waits until the last of its handlers (the ring notifier's) ran. */
    private fun foreground() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor { component.ringNotifier.get().isActive.takeIf { it } }
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
