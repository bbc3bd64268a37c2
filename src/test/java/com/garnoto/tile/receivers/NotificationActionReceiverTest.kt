/*
 * Checks that sending the Bluetooth-off notification's delete intent, as a swipe would, removes
 * the notification. The graph's notifications delegate posts it, and the shadow
 * NotificationManager finds it by its id. The main looper is idled so the receiver handles the
 * intent before the count is checked.
 */
package com.garnoto.tile.receivers

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.managers.NotificationsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The notification action receiver, reached through the PendingIntents that the app's own notifications carry. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NotificationActionReceiverTest {

    private val app get() = TileApplication.instance

    @Test
    fun swipingTheBluetoothOffNotificationAwayCancelsIt() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TileApplication.appComponent().notificationsDelegate().showBluetoothNotification()
        val posted = notifications.getNotification(NotificationsManager.BLUETOOTH_OFF_NOTIFICATION_ID)
        assertNotNull(posted)

        // deleteIntent is the PendingIntent the system sends when the user dismisses the
        // notification.
        posted.deleteIntent.send()
        idle()

        // Zero active notifications means the receiver cancelled the one posted above.
        assertEquals(0, notifications.size())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
