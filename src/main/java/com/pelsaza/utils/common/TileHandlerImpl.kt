package com.pelsaza.utils.common

import android.os.Handler

class TileHandlerImpl(private val handler: Handler) : TileHandler {
    override fun removeCallbacks(callback: Runnable) {
        handler.removeCallbacks(callback)
    }

    override fun postDelayed(delay: Long, action: () -> Unit): Runnable {
        // The wrapper is returned because Handler.removeCallbacks matches by identity. Pass this
        // exact Runnable to removeCallbacks to cancel the action.
        val runnable = Runnable { action() }
        handler.postDelayed(runnable, delay)
        return runnable
    }
}
