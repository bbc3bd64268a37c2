/*
 * Receives broadcasts carrying Awareness API fence results and passes each fence key and state to
 * every listener in the injected FenceListeners. The listeners field is lateinit and set by
 * inject(), so reading it earlier throws.
 */
package com.garnoto.tile.location.fence

import android.content.Context
import android.content.Intent
import com.google.android.gms.awareness.fence.FenceState
import com.garnoto.tile.TileApplication
import com.pelsaza.android.log.TLog
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import javax.inject.Inject

/**
 * Broadcast receiver for fences configured with the Awareness API. It forwards state changes to
 * registered listeners.
 */
class FenceReceiver : DaggerReceiver() {

    @Inject lateinit var listeners: FenceListeners

    override fun inject() {
        TileApplication.appComponent().injectFenceReceiver(this)
    }

    override fun getStartReason(): StartReason = StartReason.Fence

    /**
     * Every intent is accepted, so no filtering by action or fence key happens before
     * handleIntent.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return true
    }

    override fun handleIntent(context: Context, intent: Intent) {
        val fenceState = FenceState.extract(intent)
        val fenceKey = fenceState.fenceKey
        TLog.c(TAG, "Fence triggered, tag=$fenceKey")
        // Listeners are called one after another on this same call, in the order getIterable
        // yields them.
        listeners.getIterable().forEach { it.onFenceStateChanged(fenceKey, fenceState) }
    }
}

private val TAG = FenceReceiver::class.java.name
