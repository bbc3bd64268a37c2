/*
 * Navigates up on request and, once bound to a lifecycle, logs an analytics event when its owner
 * reaches ON_CREATE.
 */
package com.garnoto.tile.lir

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.garnoto.tile.presenters.BaseLifecyclePresenter
import com.pelsaza.android.analytics.dcs.logTileEvent

class LirTrueWirelessComingPresenter(private val lirNavigator: LirNavigator, private val analyticsTag: String?) :
    BaseLifecyclePresenter<LirCancelledView>() {

    fun goBack() {
        lirNavigator.navigateUp()
    }

    /**
     * Runs only while the presenter observes a lifecycle, and a null analyticsTag is passed
     * through unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        logTileEvent(analyticsTag, "LIC_DID_REACH_TRUE_WIRELESS_COMING_SOON_SCREEN")
    }
}
