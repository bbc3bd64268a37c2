/*
 * Wraps delayed posting and cancellation behind an interface.
 */
package com.pelsaza.utils.common

interface TileHandler {
    fun removeCallbacks(callback: Runnable)
    fun postDelayed(delay: Long, action: () -> Unit): Runnable
}
