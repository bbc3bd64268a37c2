package com.garnoto.tile.pushnotification

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Braze push-tap receiver: which screen a tapped push opens. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BrazeReceiverTest {

    private val app get() = TileApplication.instance

    @Test
    fun brazeTapWithoutUriOpensTheMainScreenWithThePushData() {
        val started = tap(uri = null, extras = Bundle().apply { putString("cid", "campaign-1") })

        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(started.getStringExtra("push_notification_dcs_data")!!.contains("campaign-1"))
    }

    @Test
    fun brazeRoutingRules() {
        // A known category wins over the uri the push carries.
        val premium = tap("tileapp://tiles", Bundle().apply { putString("category", "PREMIUM") })!!
        assertEquals(Intent.ACTION_VIEW, premium.action)
        assertTrue(premium.data.toString().endsWith("/premium"))

        // A troubleshoot link for a tile gets the same intent id for the same tile.
        val extras = Bundle().apply { putString("tileID", "tile-7") }
        val first = tap("tileapp://tile/troubleshoot", extras)!!.data!!.getQueryParameter("intent_id")
        val second = tap("tileapp://tile/troubleshoot", extras)!!.data!!.getQueryParameter("intent_id")
        assertTrue(!first.isNullOrEmpty())
        assertEquals(first, second)

        // Cancelling a claim only records an event.
        assertNull(tap("tileapp://action/lir/cancel_claim", Bundle()))
    }

    @Test
    fun brazeTapBroadcastReachesTheReceiverAndItsAppLinkResolvesToTheMainScreen() {
        // An activity that the manifest does not resolve throws, as on a device.
        shadowOf(app).checkActivities(true)
        // As Braze sends the tap: its action, to this package.
        app.sendBroadcast(
            Intent("com.braze.push.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
                .putExtra("uri", "tileapp://tiles").putExtra("extra", Bundle())
        )
        shadowOf(Looper.getMainLooper()).idle()

        val link = shadowOf(app).nextStartedActivity!!
        assertNull(link.component)
        assertEquals("tileapp://tiles", link.data.toString())
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    private fun tap(uri: String?, extras: Bundle): Intent? {
        app.sendBroadcast(Intent(app, BrazeReceiver::class.java).putExtra("uri", uri).putExtra("extra", extras))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }
}
