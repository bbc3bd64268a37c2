package com.pelsaza.core.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import javax.inject.Inject

/**
 * A receiver that injects itself on its first broadcast, logs why the process runs, and hands the
 * intents it wants to handleIntent on the calling thread.
 */
abstract class DaggerReceiver : BroadcastReceiver() {

    /**
     * Set by inject(); read on every onReceive.
     */
    @Inject
    lateinit var appProcessLoggingManager: AppProcessLoggingDelegate

    private var initPending = true

    abstract fun inject()

    abstract fun getStartReason(): StartReason

    /**
     * Determine if the intent should be handed to handleIntent.
     */
    abstract fun shouldHandle(intent: Intent): Boolean

    abstract fun handleIntent(context: Context, intent: Intent)

    /**
     * Injects at most once per instance.
     */
    fun ensureInitialized() {
        synchronized(this) {
            if (initPending) {
                inject()
                initPending = false
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        ensureInitialized()
        appProcessLoggingManager.logStartReason(getStartReason())
        if (intent != null && shouldHandle(intent)) {
            handleIntent(context, intent)
        }
    }
}
