package com.garnoto.tile.notification

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.awaitWork
import com.garnoto.tile.jobmanager.pendingJob
import com.garnoto.tile.jobmanager.runJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Bluetooth turned off: the app schedules its reminder job, the worker runs it, the reminder is posted. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BluetoothOffReminderTest {

    @Test
    fun bluetoothTurnedOffPostsTheReminderThroughItsJob() {
        val app = TileApplication.instance
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        // The adapter goes off, and the system tells the app's Bluetooth state receiver.
        bluetoothState(BluetoothAdapter.STATE_ON)
        shadowOf(graph.bluetoothAdapterProvider.get()).setState(BluetoothAdapter.STATE_OFF)
        bluetoothState(BluetoothAdapter.STATE_OFF)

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
}
