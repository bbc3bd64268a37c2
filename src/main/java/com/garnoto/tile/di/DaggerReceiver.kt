/*
 * A BroadcastReceiver base that runs the subclass's inject() once, on the first broadcast rather
 * than at construction, and then hands each non-null intent to handleIntent only if shouldHandle
 * accepts it.
 */
package com.garnoto.tile.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class DaggerReceiver: BroadcastReceiver() {
    private var initPending = true

    abstract fun inject()
    abstract fun handleIntent(context: Context, intent: Intent)
    abstract fun shouldHandle(intent: Intent): Boolean

    fun ensureInitialized() {
        // Locking on the receiver lets only one thread check and clear initPending at a time, so
        // inject() runs once. The flag is cleared only after inject() returns, so an exception
        // leaves it pending for the next call.
        synchronized(this) {
            if (initPending) {
                this.inject()
                this.initPending = false
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        this.ensureInitialized()
        if (intent != null) {
            if (shouldHandle(intent)) {
                handleIntent(context, intent)
            }
        }
    }
}
