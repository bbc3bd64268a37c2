/*
 * Sends every app state change to remote logging on the app-state channel. onAppInitialize checks
 * that channel's flag once, then creates a listener and registers it for all AppStateEnum values.
 * From then on the listener logs each state's name as an event with no extra data.
 */
package com.garnoto.tile.appstate

import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.analytics.Channel
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import java.util.EnumSet

class AppStateLogger(
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val remoteLogging: RemoteLogging,
    private val remoteLoggingFeatureManager: RemoteLoggingFeatureManager,
) : AppLifecycleObject {

    private var listener: AppStateTracker.AppStateListener? = null

    /**
     * If the channel is off at this point, no listener is registered, even if the flag turns on
     * later.
     */
    override fun onAppInitialize() {
        if (remoteLoggingFeatureManager.isChannelEnabled(Channel.APP_STATE)) {
            listener = AppStateListenerImpl()
            appStateTrackerDelegate.addListener(listener!!, EnumSet.allOf(AppStateTrackerDelegate.AppStateEnum::class.java))
        }
    }

    inner class AppStateListenerImpl : AppStateTracker.AppStateListener {

        override fun onAppStateChanged(ase: AppStateTrackerDelegate.AppStateEnum) {
            remoteLogging.logEvent(Channel.APP_STATE, ase.name, null)
        }
    }
}
