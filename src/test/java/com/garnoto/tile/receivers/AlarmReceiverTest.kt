/*
 * Checks that the separation-alerts setup alarm posts its notification exactly once. A visible
 * tile is saved, the left-behind setup notifier schedules the alarm, and the alarm's PendingIntent
 * is taken from the shadow AlarmManager and sent twice. After the first send the test waits for a
 * posted notification and the sent flag. After the second it checks that the count stays at one.
 */
package com.garnoto.tile.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The separation-alerts setup alarm: scheduled by the app, delivered to the manifest's AlarmReceiver. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class AlarmReceiverTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun setupAlarmPostsTheSeparationAlertsNotificationOnlyOnce() {
        graph.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "keys-tile", name = "Keys", archetypeCode = "KEYS", visible = true))
        graph.leftBehindSetupNotifier.get().scheduleSeparationAlertsNotification()
        // peekNextScheduledAlarm returns the soonest alarm without removing it. Its operation is
        // the PendingIntent that reaches the receiver.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!.operation!!
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        alarm.send()
        idle()
        // The notifier's worker posts the notification, then keeps that it was sent.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 seconds. Waiting on both conditions avoids asserting
        // between the post and the flag write.
        while ((notifications.size() == 0 || !graph.separationAlertsAppData.get().didSendUserSetupNotification) &&
            System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        assertEquals(1, notifications.size())
        assertTrue(graph.separationAlertsAppData.get().didSendUserSetupNotification)

        alarm.send()
        idle()
        // A fixed pause gives any second post time to appear, since there is no event to wait for
        // when nothing should happen.
        TimeUnit.MILLISECONDS.sleep(500)
        assertEquals(1, notifications.size())
    }

    /**
     * Runs the tasks queued on the main looper, where the alarm's broadcast is delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
