/*
 * Follows a found-Tile push to the finder being thanked on the server. The tile is added to the
 * account on the API server, the push goes to the messaging service, and the posted notification's
 * single action is sent. The test then polls the server's routes until a thanks for the finder's
 * client is recorded.
 */
package com.garnoto.tile.receivers

import android.app.NotificationManager
import android.content.Intent
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.TileRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.pushnotification.TileFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A found Tile's notification, whose "Say thanks" thanks the finder through the API stand-in. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class FoundTileThanksTest {

    @Test
    fun sayThanksIsRecordedForTheFinder() {
        api.server.addTile("thanks@example.com", "umbrella-tile", "Umbrella")
        logIn("thanks@example.com", "Secret-Pass1")
        // The found Tile's push, as Firebase hands it to the app's messaging service.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("tile-type", "MAL").putExtra("notification_uuid", "notif-21")
            .putExtra("tile-name", "Umbrella").putExtra("tile-uuid", "umbrella-tile").putExtra("found-by-client-uuid", "finder-phone")
        Robolectric.buildService(TileFirebaseMessagingService::class.java).create().get().handleIntent(push)
        val notifications = TileApplication.instance.getSystemService(NotificationManager::class.java)
        // The notification is tagged with the push's tile-uuid.
        val found = waitFor { notifications.activeNotifications.firstOrNull { it.tag == "umbrella-tile" } }.notification

        // Sending the action's PendingIntent does what a tap on Say thanks does. idle then runs
        // its delivery on the main looper.
        found.actions.single().actionIntent.send()
        idle()

        // takeIf turns an empty list into null, so waitFor keeps polling until the server lists
        // the tile ids thanked for that client.
        assertEquals(listOf("umbrella-tile"), waitFor { TileRoutes.of(api.server).thankedFor("finder-phone").takeIf { it.isNotEmpty() } })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
