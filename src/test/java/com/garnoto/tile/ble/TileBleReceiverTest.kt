/*
 * Sends intents to TileBleReceiver through the application and reads the restart queue of the
 * graph's RestartBleManager. After the main looper is idle, the first test polls the queue's
 * reason counts every 20 ms for up to 30 s, because the count may appear later. It then asserts a
 * single user-requested restart. The second test sends an intent with no action and one with an
 * unknown action, waits 500 ms, and expects no reasons counted.
 */
package com.garnoto.tile.ble

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.utils.AppTargetSdkHelperImpl
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Bluetooth control receiver, reached through its manifest entry with the intents its Factory
 * builds: a user-requested restart reaches the graph's restart queue.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TileBleReceiverTest {

    private val app get() = TileApplication.instance
    private val queue get() =
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).restartBleManager.get().processingQueue
    private val factory get() = TileBleReceiver.Factory(app, AppTargetSdkHelperImpl())

    @Test
    fun restartIntentRestartsTheBleStackAsUserRequested() {
        app.sendBroadcast(factory.createRestartBluetoothIntent())
        shadowOf(Looper.getMainLooper()).idle()

        // If the deadline passes, the count is still null, so the assertion below fails, since
        // null is not 1.
        val deadline = System.currentTimeMillis() + 30_000
        while (queue.restartReasonCounts["RESTART_REASON_CMD_REQUESTED"] == null && System.currentTimeMillis() < deadline) {
            TimeUnit.MILLISECONDS.sleep(20)
        }
        assertEquals(1, queue.restartReasonCounts["RESTART_REASON_CMD_REQUESTED"])
    }

    @Test
    fun intentsWithoutAKnownActionRestartNothing() {
        app.sendBroadcast(Intent(app, TileBleReceiver::class.java))
        app.sendBroadcast(factory.createIntent("ACTION_SOMETHING_ELSE"))
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing can be polled for when no restart should happen, so a fixed wait gives the
        // receiver time to act.
        TimeUnit.MILLISECONDS.sleep(500)

        assertTrue(queue.restartReasonCounts.isEmpty())
    }
}
