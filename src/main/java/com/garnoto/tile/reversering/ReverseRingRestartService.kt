/*
 * Service that only logs its lifecycle. onStartCommand returns START_STICKY, so the system
 * recreates the service after killing it. Its Controller starts and stops the service only below
 * Android O and throws IllegalAccessError from API 26 upward, so callers must check the version
 * first.
 */
package com.garnoto.tile.reversering

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.pelsaza.android.log.TLog

class ReverseRingRestartService : Service() {

    override fun onCreate() {
        TLog.i(className, "onCreate()")
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TLog.i(className, "onStartCommand()")
        return START_STICKY
    }

    override fun onDestroy() {
        TLog.i(className, "onDestroy()")
        super.onDestroy()
    }

    /**
     * Binding returns no interface, so the service is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    class Controller(private val context: Context) {
        fun start() {
            // From O onward the platform restricts background startService, and the else branch
            // throws instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(Intent(context, ReverseRingRestartService::class.java))
            } else {
                throw IllegalAccessError("Should not be called for API level 26 and above.")
            }
        }

        fun stop() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.stopService(Intent(context, ReverseRingRestartService::class.java))
            } else {
                throw IllegalAccessError("Should not be called for API level 26 and above.")
            }
        }
    }
}
