/*
 * Sends the PendingIntent held by the reverse-ring restart alarm scheduler, as the alarm would
 * fire, and checks that REVERSE_RING_ALARM reaches the active file of log manager "C". The send is
 * handled on the main looper, but the line is written asynchronously, so the file is polled for up
 * to 30 seconds before the assertion.
 */
package com.garnoto.tile.reversering

import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The reverse-ring restart alarm, delivered through the PendingIntent that the app's own Scheduler builds. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReverseRingRestartAlarmTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun reverseRingRestartAlarmIsLoggedToAnalytics() {
        graph.reverseRingRestartAlarmScheduler.get().alarmPendingIntent.value.send()
        idle()

        val log = graph.dcsLogManagerProviderProvider.get().getLogManager("C")!!.fileLogger.activeLogFile
        val deadline = System.currentTimeMillis() + 30_000
        // exists() is checked first because the file may not be there until the first write.
        while (!(log.exists() && log.readText().contains("REVERSE_RING_ALARM")) && System.currentTimeMillis() < deadline) {
            TimeUnit.MILLISECONDS.sleep(20)
        }
        assertTrue(log.exists() && log.readText().contains("REVERSE_RING_ALARM"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
