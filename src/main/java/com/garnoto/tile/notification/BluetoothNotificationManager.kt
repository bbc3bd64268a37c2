/*
 * Reacts to Bluetooth connection changes reported by BleConnectionChangedManager. Each change
 * first hides the find notification and clears the in-app restart flag. A connect then cancels the
 * pending job and clears all notifications, while a disconnect schedules that job to run later.
 * The listener is registered only in onAppInitialize, so changes before that call are not seen.
 * onAppStart shows an empty notification only when there is no Bluetooth adapter and no tag is
 * available.
 */
package com.garnoto.tile.notification

import android.bluetooth.BluetoothAdapter
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.core.connection.ble.BleConnectionChangedListener

class BluetoothNotificationManager(
    private val notificationsDelegate: NotificationsDelegate,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val bleConnectionChangedManager: BleConnectionChangedManager,
    private val jobScheduler: BluetoothNotificationJob.Scheduler,
    private val persistenceManager: PersistenceManager,
    private val tagManager: TagManagerImpl
) : AppLifecycleObject {

    private val bleConnectionChangedListener = BleConnectionChangedListenerImpl()

    private inner class BleConnectionChangedListenerImpl : BleConnectionChangedListener {
        override fun onBleConnectionChanged(btConnected: Boolean) {
            notificationsDelegate.hideFindNotification()
            persistenceManager.setShouldShowInAppNotificationForBtRestart(false)
            if (btConnected) {
                // Cancels by the same tag the disconnect branch schedules under, so reconnecting
                // within the delay stops the job from running.
                jobScheduler.jobManager.cancelJob("BluetoothNotificationJob")
                notificationsDelegate.clearAllNotifications()
            } else {
                val config = JobConfig()
                config.tag = "BluetoothNotificationJob"
                config.jobHandlerTag = "BluetoothNotificationJob"
                config.delayed = true
                // The job fires 900 seconds (15 minutes) after the disconnect, unless a later
                // connect cancels it first.
                config.delayedBySeconds = 900
                jobScheduler.jobManager.scheduleJob(config)
            }
        }
    }

    override fun onAppInitialize() {
        bleConnectionChangedManager.addListener(bleConnectionChangedListener)
    }

    override fun onAppStart() {
        // Both early returns must fail, a null adapter and no available tag, before the empty
        // notification is shown.
        if (bluetoothAdapter != null) return
        if (tagManager.isTagAvailable) return
        notificationsDelegate.showEmptyNotification()
    }
}
