/*
 * Handles the reverse ring restart alarm broadcast and provides the PendingIntent used to schedule
 * it. The receiver injects itself through the app component and reports ReverseRingScanAlarm as
 * its start reason. On each trigger it logs the event and sends a REVERSE_RING_ALARM analytics
 * event through Dcs. Scheduler builds the broadcast PendingIntent that targets this receiver.
 */
package com.garnoto.tile.reversering

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import timber.log.Timber

/**
 * Receiver for the reverse ring restart alarm; logs the trigger and reports it to analytics.
 */
class ReverseRingRestartAlarm : DaggerReceiver() {
    override fun getStartReason() = StartReason.ReverseRingScanAlarm

    override fun inject() {
        TileApplication.appComponent().injectReverseRingRestartAlarm(this)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        Timber.d("alarm triggered")
        Dcs.createEvent("REVERSE_RING_ALARM", "TileApp", "C")
            .send()
    }

    /**
     * Every intent is accepted, so handleIntent runs for any broadcast delivered to this receiver.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return true
    }

    class Scheduler(
        val context: Context,
        val alarmManager: AlarmManager,
        val targetSdkHelper: AppTargetSdkHelper,
    ) {
        /**
         * Built on first access; PUBLICATION mode lets concurrent first callers each build one,
         * but all of them get the first stored instance. It uses request code 0 and flags from
         * targetSdkHelper with no base flags.
         */
        val alarmPendingIntent = lazy(LazyThreadSafetyMode.PUBLICATION) {
            val alarmIntent =
                Intent(context, ReverseRingRestartAlarm::class.java)
            val flags = targetSdkHelper.getPendingIntentFlags(0)
            PendingIntent.getBroadcast(
                context,
                0,
                alarmIntent,
                flags
            )
        }
    }
}
