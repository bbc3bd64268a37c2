/*
 * With the app already backgrounded by the @Before step, turning location off and broadcasting the
 * provider change posts the location permission reminder. The test then brings the app to the
 * foreground and checks that the reminder is still posted.
 */
package com.garnoto.tile.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.garnoto.tile.StartApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.managers.NotificationsManager
import org.junit.Assert.assertNotNull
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
 * A reminder the app posted (the location permission one, on the system's location-off broadcast)
 * stays when the app then comes to the foreground (ReminderSteps).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReminderForegroundTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun signInWithATile() = ReminderSteps.signInWithATile()

    @Test
    fun aReminderPostedBeforeAForegroundSurvivesIt() {
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The flag is set before the broadcast so that receivers reading the LocationManager see
        // location off.
        shadowOf(location).setLocationEnabled(false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Waiting for the post before foregrounding makes the later check about survival, not
        // about a reminder posted after the foreground.
        waitFor { notifications.getNotification(NotificationsManager.LOCATION_PERMISSION_NOTIFICATION_ID) }

        ReminderSteps.foreground()
        // Checked at once, since foreground() waits for its last handler to run.
        assertNotNull(notifications.getNotification(NotificationsManager.LOCATION_PERMISSION_NOTIFICATION_ID))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
