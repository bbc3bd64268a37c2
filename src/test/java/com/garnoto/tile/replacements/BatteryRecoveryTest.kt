/*
 * Exercises battery recovery through the receiver and through BatteryRecoveryManager, reading
 * results back from the recovery table. One test seeds an eight-day-old request and a new one,
 * broadcasts to the receiver, and waits for the old one to expire. The other records a request,
 * adds rows in other states, marks all of them as shown, and checks each state and that a
 * WorkManager job tagged BatteryRecoveryJob is enqueued.
 */
package com.garnoto.tile.replacements

import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.BatteryRecoveryData.Event
import com.pelsaza.android.data.table.BatteryRecoveryData.State
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Battery recovery (restore coverage after a battery replacement): the manifest's background
 * receiver runs the graph's BatteryRecoveryManager over the ObjectBox recovery table.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BatteryRecoveryTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
    private val db get() = graph.objectBoxBatteryRecoveryDb.get()

    /**
     * single throws unless exactly one row has this node id, so each node id appears once in the
     * tests.
     */
    private fun stateOf(nodeId: String) = db.getAllRecoveryData().blockingGet().single { it.nodeId == nodeId }.state

    @Test
    fun receiverExpiresRequestsThatWaitedTooLong() {
        val now = System.currentTimeMillis()
        // Timestamped eight days before now, while the fresh row is stamped now, so only this row
        // is old.
        db.putRecoveryData("recovery-old", State.IN_PROGRESS, Event.REPLACED_BATTERY, now - TimeUnit.DAYS.toMillis(8)).blockingAwait()
        db.putRecoveryData("recovery-fresh", State.IN_PROGRESS, Event.REPLACED_BATTERY, now).blockingAwait()

        // An explicit intent addressed to the receiver class. It is delivered when the main looper
        // is idled.
        app.sendBroadcast(Intent(app, BatteryRecoveryBackgroundActionReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 30_000
        // The state changes after the broadcast has been handled, so this polls every 20 ms for up
        // to 30 seconds.
        while (stateOf("recovery-old") != State.EXPIRED && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)

        assertEquals(State.EXPIRED, stateOf("recovery-old"))
        // Expiry also rewrites the event to TIMED_OUT.
        assertEquals(Event.TIMED_OUT, db.getAllRecoveryData().blockingGet().single { it.nodeId == "recovery-old" }.event)
        assertEquals(State.IN_PROGRESS, stateOf("recovery-fresh"))
    }

    @Test
    fun shownDialogsMoveRequestsOnScheduleTheCheckAndCloseFinishedRecoveries() {
        val manager = graph.batteryRecoveryManager.get()
        // The row appears only after recordEvent returns, so the loop below waits for it.
        manager.recordEvent("shown-request", Event.REPLACED_BATTERY)
        val deadline = System.currentTimeMillis() + 30_000
        while (db.getAllRecoveryData().blockingGet().none { it.nodeId == "shown-request" } && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        assertEquals(State.START_REQUEST, stateOf("shown-request"))
        // Timestamp 1 is checked at the end to show that markAsShown leaves an in-progress row's
        // time unchanged.
        db.putRecoveryData("shown-recovered", State.RECOVERED, Event.REPLACED_BATTERY, 1L).blockingAwait()
        db.putRecoveryData("shown-waiting", State.IN_PROGRESS, Event.REPLACED_BATTERY, 1L).blockingAwait()

        // A lambda, so each call queries WorkManager afresh. get() blocks on the returned future.
        val jobs = { WorkManager.getInstance(app).getWorkInfosByTag("BatteryRecoveryJob").get() }
        // No job exists before marking, so a job found afterwards comes from markAsShown.
        assertTrue(jobs().isEmpty())
        val nodes = listOf("shown-request", "shown-recovered", "shown-waiting").map { ObjectBoxTile(id = it) }
        manager.markAsShown(nodes).blockingAwait()

        // START_REQUEST moves to IN_PROGRESS, RECOVERED resets to NONE, and IN_PROGRESS stays as
        // it was.
        assertEquals(State.IN_PROGRESS, stateOf("shown-request"))
        assertEquals(State.NONE, stateOf("shown-recovered"))
        assertEquals(State.IN_PROGRESS, stateOf("shown-waiting"))
        assertEquals(1L, db.getAllRecoveryData().blockingGet().single { it.nodeId == "shown-waiting" }.timestamp)
        // A request now waits for its coverage: the background check is scheduled.
        assertFalse(jobs().isEmpty())
    }
}
