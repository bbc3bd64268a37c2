package com.garnoto.tile.replacements

import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import javax.inject.Inject

/**
 * Runs the battery recovery check in the background when it is woken up. The graph fills the base
 * class's appProcessLoggingManager (as loggingManager) and manager.
 */
class BatteryRecoveryBackgroundActionReceiver : DaggerReceiver() {

    @Inject
    lateinit var manager: BatteryRecoveryManager

    override fun inject() {
        TileApplication.appComponent().injectBatteryRecoveryBackgroundActionReceiver(this)
    }

    override fun getStartReason(): StartReason = StartReason.BatteryRecovery

    /**
     * The receiver is only reached by its own explicit intents, so every intent is handled.
     */
    override fun shouldHandle(intent: Intent): Boolean = true

    override fun handleIntent(context: Context, intent: Intent) {
        manager.load()
    }
}
