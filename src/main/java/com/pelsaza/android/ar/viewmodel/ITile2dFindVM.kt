/*
 * Declares what a tile-finding screen depends on: read-only StateFlow streams that the UI collects
 * for display, and commands that drive ranging. The interface enforces no call order.
 */
package com.pelsaza.android.ar.viewmodel

import android.content.Context
import com.pelsaza.android.ar.TransitionEffect
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlow
import com.pelsaza.utils.common.Distance
import kotlinx.coroutines.flow.StateFlow

interface ITile2dFindVM {
    val tileName: StateFlow<String>
    /**
     * state is a plain Int read on demand, unlike the StateFlow properties, so reading it gives no
     * change notifications.
     */
    val state: Int
    val distance: StateFlow<Distance>
    val azimuth: StateFlow<Float>
    val error: StateFlow<Throwable>
    val progress: StateFlow<Int>
    val statusText: StateFlow<String>
    val transitionEffect: StateFlow<TransitionEffect>
    val searching: StateFlow<Boolean>
    val debugOverlayState: DebugOverlayStateFlow

    fun isNearby(distance: Float): Boolean
    fun startRanging()
    fun pause()
    fun reset()
    fun init(context: Context)
}
