package com.garnoto.tile.managers

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/**
 * The phone ring of the graph's ring notifier: while the phone rings, its stop receiver ends the
 * ring on a volume key or screen-off broadcast (not on the screen-off a Samsung sends with reason 2,
 * why 3), and a stopped ring leaves no receiver behind.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class RingNotifierTest {

    private val app get() = TileApplication.instance
    private val ring get() =
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).ringNotifier.get()

    @Test
    fun aVolumeKeyStopsTheRingingPhone() {
        assertTrue(ring.startPhoneRing("tile-1", false))
        assertEquals("tile-1", ring.ringingTileId)

        send(Intent("android.media.VOLUME_CHANGED_ACTION"))

        assertNull(ring.ringingTileId)
        assertTrue(stopReceivers().isEmpty())
    }

    @Test
    fun screenOffStopsTheRingButNotASamsungPowerKeyDismissal() {
        ShadowBuild.setManufacturer("samsung")
        assertTrue(ring.startPhoneRing("tile-2", false))

        send(Intent(Intent.ACTION_SCREEN_OFF).putExtra("reason", 2).putExtra("why", 3))
        assertEquals("tile-2", ring.ringingTileId)
        assertEquals(1, stopReceivers().size)

        send(Intent(Intent.ACTION_SCREEN_OFF))
        assertNull(ring.ringingTileId)
        assertTrue(stopReceivers().isEmpty())
    }

    private fun stopReceivers() =
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is RingNotifier.StopPhoneRingReceiver }

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
