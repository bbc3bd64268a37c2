package com.garnoto.tile.managers

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The wired-headset receiver of the sound manager: the sound manager's app-lifecycle callbacks
 * register it while the app is open (foreground) and drop it in the background, and plug
 * broadcasts tell the sound manager whether headphones are plugged.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HeadsetInfoReceiverTest {

    private val app get() = TileApplication.instance
    private val soundManager get() =
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).soundManager.get()

    @Test
    fun plugBroadcastsReachTheSoundManagerOnlyWhileTheAppIsOpen() {
        soundManager.onAppForeground()
        waitFor { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is HeadsetInfoReceiver } }

        plug(1)
        assertTrue(soundManager.wiredHeadphonesPlugged)
        plug(0)
        assertFalse(soundManager.wiredHeadphonesPlugged)
        plug(1)

        soundManager.onAppBackground()
        waitFor { shadowOf(app).registeredReceivers.none { it.broadcastReceiver is HeadsetInfoReceiver } }
        plug(0)
        assertTrue(soundManager.wiredHeadphonesPlugged)
    }

    private fun plug(state: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            TimeUnit.MILLISECONDS.sleep(20)
        }
        assertTrue(condition())
    }
}
