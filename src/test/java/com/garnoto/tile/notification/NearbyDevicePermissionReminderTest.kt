/*
 * Each test starts with a new signed-in user, a stored Tile and the app in the background.
 * Foregrounding without the three Bluetooth permissions posts the nearby-device reminder. After
 * they are granted, a new background-and-foreground cycle leaves no such notification.
 */
package com.garnoto.tile.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.managers.NotificationsManager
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
 * with a Tile: a foreground without the permission posts it, a foreground with it drops it
 * (ReminderSteps). Two classes, since the process lifecycle can't be restarted within one JVM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NearbyDevicePermissionReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * signInWithATile ends by moving the app to the background, so the test's first foreground is
     * a real ON_START.
     */
    @Before
    fun signInWithATile() = ReminderSteps.signInWithATile()

    @Test
    fun theForegroundRemindsOfAMissingNearbyPermissionAndDropsTheReminderOnceItIsGranted() {
        ReminderSteps.foreground()
        val nearby = notifications.getNotification(NotificationsManager.NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID)
        // Safe calls let a missing notification fail as a null title mismatch instead of a null
        // pointer error.
        assertEquals(app.getString(R.string.banner_nearby_device_permission_title), nearby?.extras?.getString(Notification.EXTRA_TITLE))

        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")
        // A LifecycleRegistry already in STARTED ignores another ON_START, so the app is stopped
        // first to make the next foreground a real event.
        ReminderSteps.background()
        ReminderSteps.foreground()
        // No wait is needed here: foreground() returns only after the ring notifier's handler, the
        // last one, has run.
        assertNull(notifications.getNotification(NotificationsManager.NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
