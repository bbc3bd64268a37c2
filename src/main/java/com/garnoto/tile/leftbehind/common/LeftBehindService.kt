/*
 * Keeps the process in the foreground while one delayed alarm waits on the injected handler. Each
 * onStartCommand takes one of three paths. A STOP action cancels and stops. A missing session id
 * stops at once. Otherwise the service goes foreground and posts a runnable that, after the
 * interval, hands the session to the trigger helper and stops the service. alarmRunnable is the
 * only mutable state besides the injected fields; cancelAlarm, a newer start and onDestroy all use
 * it to remove the pending wait.
 */
package com.garnoto.tile.leftbehind.common

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.notification.PendingAction
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notification.TileNotificationBuilder
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.utils.GeneralUtils
import timber.log.Timber
import javax.inject.Inject

/**
 * Foreground service that waits a smart alert session's interval, then lets the trigger helper
 * send the alert and stops itself. LeftBehindSessionManager.cancelSession starts it with
 * EXTRA_ACTION "STOP" to end it early.
 */
class LeftBehindService : Service() {

    @Inject
    lateinit var leftBehindTriggerHelper: LeftBehindTriggerHelper

    @Inject
    lateinit var pendingIntentFactory: PendingIntentFactory

    @Inject
    lateinit var appProcessLoggingManager: AppProcessLoggingDelegate

    /**
     * The graph fills this with its background handler.
     */
    @Inject
    lateinit var handler: Handler

    /**
     * The one posted wait, or null when none is pending or it has already run, so cancelAlarm
     * removes exactly that runnable.
     */
    private var alarmRunnable: Runnable? = null

    override fun onCreate() {
        super.onCreate()
        // Injection has to come before onStartCommand, which uses the handler, the helper and the
        // logging delegate.
        TileApplication.appComponent().injectLeftBehindService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        appProcessLoggingManager.logStartReason(StartReason.LeftBehind)
        // A STOP start needs no session id; it removes the pending wait before leaving the
        // foreground, so a wait that has not yet run never reaches the trigger helper.
        if (intent?.getStringExtra("EXTRA_ACTION") == "STOP") {
            Timber.d("stopping service")
            cancelAlarm()
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }

        val sessionId = intent?.getStringExtra("EXTRA_SESSION_ID")
        // A null intent or a missing id ends the service without ever calling startForeground.
        if (sessionId == null) {
            Timber.d("No session in service")
            stopSelf()
            return START_NOT_STICKY
        }
        // A missing interval reads as 0, so the runnable is posted to run as soon as the handler
        // is free.
        val intervalTime = intent.getLongExtra("EXTRA_INTERVAL_TIME", 0L)

        // Foreground for the whole wait.
        startForeground(ID, buildForegroundNotification())

        // A later start replaces the wait of an earlier one.
        cancelAlarm()
        val runnable = Runnable {
            Timber.d("service triggered for sessionId=$sessionId")
            // Cleared before the helper runs, so no pending wait is recorded any more.
            alarmRunnable = null
            // The interval goes on to the notifications; for example, 600000 here is the
            // ten-minute wait that just ended.
            leftBehindTriggerHelper.onAlarmTriggered(sessionId, intervalTime)
            stopForeground(true)
            stopSelf()
        }
        alarmRunnable = runnable
        // postDelayed counts milliseconds: an intervalTime of 300000 runs the runnable about five
        // minutes later on the handler's thread.
        handler.postDelayed(runnable, intervalTime)
        // Not sticky, so if the process dies the wait is lost rather than restarted with a null
        // intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Removing the pending runnable keeps it from calling the trigger helper after the service
        // is gone.
        cancelAlarm()
        super.onDestroy()
        Timber.d("destroying service")
    }

    private fun cancelAlarm() {
        alarmRunnable?.let { handler.removeCallbacks(it) }
        alarmRunnable = null
    }

    private fun buildForegroundNotification(): Notification {
        val builder = pendingIntentFactory.createBuilder(PendingAction.SMART_ALERTS)
        // Request code ID keeps this content intent distinct from other pending intents built for
        // the same action.
        builder.setRequestCode(ID)
        return TileNotificationBuilder(this, "default_tile_channel_id")
            .setTitleText(getString(R.string.left_home_without_x_service_title))
            .setText(getString(R.string.left_home_without_x_service_content))
            .setPendingContentIntent(builder.build())
            .setPriority(Notification.PRIORITY_LOW)
            .build()
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * One id for the foreground notification and its content intent's request code.
         */
        @JvmField
        val ID: Int = GeneralUtils.nextNotificationId()

        /**
         * The intent carries no EXTRA_ACTION, so onStartCommand takes the waiting path.
         */
        @JvmStatic
        fun createIntent(context: Context, sessionId: String, intervalTime: Long): Intent =
            Intent(context, LeftBehindService::class.java).apply {
                putExtra("EXTRA_SESSION_ID", sessionId)
                putExtra("EXTRA_INTERVAL_TIME", intervalTime)
            }
    }
}
