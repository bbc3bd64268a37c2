/*
 * Sends server data messages through the Firebase messaging service for a freshly signed-in user
 * and checks the notifications the app posts. Each test logs in, hands a data push to a new
 * service instance through push, and polls the system's active notifications with waitFor until
 * the expected one appears.
 */
package com.garnoto.tile.pushnotification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The server's pushes to a signed-in user, as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TilePushNotificationsTest {

    /**
     * A getter, so each read returns the notifications active at that moment, which lets waitFor
     * poll it.
     */
    private val posted get() = TileApplication.instance.getSystemService(NotificationManager::class.java).activeNotifications

    @Test
    fun notificationCenterPushPostsItsNotification() {
        // The nanoTime suffix gives each test its own account, since one API server rule is shared
        // by the whole class.
        logIn("center-${System.nanoTime()}@example.com", PASSWORD)

        push("tile-type" to "NC", "notification_uuid" to "notif-7", "tile-title" to "Battery low", "tile-message" to "Replace the battery of Backpack soon")

        // The lookup yields null until the notification is posted, and waitFor keeps calling it.
        // Its result is used as non-null.
        val notification = waitFor { posted.firstOrNull { shadowOf(it.notification).contentTitle == "Battery low" } }.notification
        assertEquals("Replace the battery of Backpack soon", shadowOf(notification).contentText)
    }

    @Test
    fun foundTilePushPostsTheTilesNotificationWithItsThanksAction() {
        logIn("found-${System.nanoTime()}@example.com", PASSWORD)

        push("tile-type" to "MAL", "notification_uuid" to "notif-9", "tile-name" to "Backpack", "tile-uuid" to "backpack-tile",
            "found-by-client-uuid" to "finder-client", "community-found" to "true")

        // A found-Tile notification is tagged with the push's tile-uuid, so the tag locates it.
        val found = waitFor { posted.firstOrNull { it.tag == "backpack-tile" } }.notification
        val app = TileApplication.instance
        assertEquals("Backpack", found.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.tile_found_by_member_notification_msg, "Backpack"), found.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // single() also asserts that the notification carries exactly one action.
        val action = found.actions.single()
        assertEquals(app.getString(R.string.say_thanks), action.title.toString())
        // The action's PendingIntent holds the intent a tap delivers. Its extras repeat the push's
        // notification uuid, tile uuid and finder's client uuid under the receiver's keys.
        val thanks = shadowOf(action.actionIntent).savedIntent
        assertEquals("ACTION_MAL_SAY_THANKS", thanks.getStringExtra("ACTION_TYPE"))
        assertEquals(listOf("notif-9", "backpack-tile", "finder-client"), listOf("NOTIFICATION_UUID", "TILE_ID", "CLIENT_UUID").map { thanks.getStringExtra(it) })
    }

    /** A data message as Firebase delivers it to the messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        // Each pair becomes a string extra, the form in which a data payload reaches the service.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(TileFirebaseMessagingService::class.java).create().get().handleIntent(intent)
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        /**
         * As a class rule, one API server serves both tests.
         */
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
