/*
 * Reacts to a single broadcast action: when the separation-alerts setup trigger arrives, it asks
 * LeftBehindSetupNotifier to show the setup notification if eligible. Any other action is only
 * logged.
 */
package com.garnoto.tile.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import javax.inject.Inject
import timber.log.Timber

class AlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var leftBehindSetupNotifier: LeftBehindSetupNotifier

    @Inject
    lateinit var tileEventAnalyticsDelegate: TileEventAnalyticsDelegate

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must come first, because both lateinit fields are unset until the app
        // component fills them.
        TileApplication.appComponent().injectAlarmReceiver(this)
        val action = intent.action
        Timber.d("onReceive: + $action")
        if ("com.garnoto.tile.ACTION_SEPARATION_ALERTS_SETUP_NOTIF_TRIGGER" == action) {
            val notifier = leftBehindSetupNotifier
            // The eligibility check runs on the notifier's own executor, so onReceive returns
            // without waiting for it.
            notifier.executor.execute { LeftBehindSetupNotifier.notifyIfEligible(notifier) }
        }
    }
}
