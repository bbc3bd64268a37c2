/*
 * Broadcast receiver for device restarts. shouldHandle logs the broadcast and returns true only
 * for ACTION_BOOT_COMPLETED. handleIntent reports the DEVICE_RESTART state to the injected
 * AppStateTrackerDelegate. The start reason it reports is DeviceRestart.
 */
package com.garnoto.tile.appstate

import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.di.DaggerReceiver
import javax.inject.Inject
import timber.log.Timber

class DeviceRestartReceiver : DaggerReceiver() {

    @Inject
    lateinit var appStateTrackerDelegate: AppStateTrackerDelegate

    /**
     * Fills the lateinit delegate from the application component; handleIntent would throw if it
     * ran before this.
     */
    override fun inject() {
        TileApplication.appComponent().injectDeviceRestartReceiver(this)
    }

    override fun getStartReason(): StartReason = StartReason.DeviceRestart

    override fun handleIntent(context: Context, intent: Intent) {
        appStateTrackerDelegate.notifyState(AppStateTrackerDelegate.AppStateEnum.DEVICE_RESTART)
    }

    override fun shouldHandle(intent: Intent): Boolean {
        Timber.i("Received the Broadcast for device restart")
        Timber.d("Received Intent: ${intent.action}")
        return intent.action == Intent.ACTION_BOOT_COMPLETED
    }
}
