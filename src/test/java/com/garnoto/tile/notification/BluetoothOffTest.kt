package com.garnoto.tile.notification

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.jobmanager.awaitWork
import com.garnoto.tile.jobmanager.pendingJob
import com.garnoto.tile.jobmanager.runJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Bluetooth turned off, as the app's Bluetooth state receiver hears it: the lifecycle objects are
 * told (the reporting-state manager asks to send its state again), and the reminder job is
 * scheduled, run by the worker, and posts the reminder.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BluetoothOffTest {

    @Test
    fun bluetoothTurnedOffTellsTheLifecycleObjectsAndPostsTheReminderThroughItsJob() {
        val app = TileApplication.instance
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        logIn("bluetooth-${System.nanoTime()}@example.com", "Secret-Pass1")
        bluetoothState(BluetoothAdapter.STATE_ON)
        // The log-in's (and Bluetooth-on's) lifecycle events each ask to send the state: all are
        // handled before that request is dropped, so none comes after it.
        (app as StartApplication).awaitLifecycleObjects()
        // The log-in's own request to send the reporting state is dropped, so a new one comes from
        // the Bluetooth change alone.
        awaitWork(REPORTING) { it.state == WorkInfo.State.ENQUEUED }
        WorkManager.getInstance(app).cancelUniqueWork(REPORTING).result.get()
        awaitWork(REPORTING) { it.state == WorkInfo.State.CANCELLED }

        shadowOf(graph.bluetoothAdapterProvider.get()).setState(BluetoothAdapter.STATE_OFF)
        bluetoothState(BluetoothAdapter.STATE_OFF)

        awaitWork(REPORTING) { it.state == WorkInfo.State.ENQUEUED }
        val workId = awaitWork("BluetoothNotificationJob") { it.state == WorkInfo.State.ENQUEUED }.id.toString()
        runJob(pendingJob(workId))

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("BluetoothNotificationJob") { it.state.isFinished }.state)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { shadowOf(it).contentTitle == app.getString(R.string.bluetooth_disabled) })
    }

    private fun bluetoothState(state: Int) {
        TileApplication.instance.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private const val REPORTING = "IsReportingLocationUpdatesJob"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
