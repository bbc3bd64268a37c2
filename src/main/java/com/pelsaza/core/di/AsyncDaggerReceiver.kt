package com.pelsaza.core.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import java.util.concurrent.Executor

abstract class AsyncDaggerReceiver : BroadcastReceiver() {

    /**
     * Both must be assigned before onReceive runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workExecutor: Executor
    lateinit var appProcessLogging: AppProcessLoggingDelegate

    /**
     * Prepare the scan on the calling thread.
     */
    abstract fun prepareScan()

    /**
     * Determine if the pending intent should have onReceive delegated.
     *
     * @param intent the intent that was captured by the broadcast
     */
    abstract fun shouldHandle(intent: Intent): Boolean

    /**
     * Handle the pending intent. This will be delegated in another thread from the
     * application workExecutor.
     *
     * @param context the broadcast receiver context
     * @param intent the intent that was captured by the broadcast
     */
    abstract fun handleIntent(context: Context, intent: Intent)

    override fun onReceive(context: Context, intent: Intent?) {
        val aplDelegate = appProcessLogging
        prepareScan()
        // Log the scan now that the scan has been prepared.
        aplDelegate.logStartReason(StartReason.Scan)
        // A null intent still prepares and logs the scan; only the handoff is skipped.
        if (intent == null || !shouldHandle(intent)) return

        // handleIntent runs on workExecutor, so onReceive can return before that work finishes.
        workExecutor.execute { handleIntent(context, intent) }
    }

    companion object {

        const val defaultFlags = 0
    }
}
