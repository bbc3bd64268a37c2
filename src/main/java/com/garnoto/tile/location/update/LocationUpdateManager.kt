/*
 * Three events each queue a LocationUpdateRunnable built with this manager on executor: a listed
 * app state change, location turning on, and log-in. Log-out queues a stop instead. The two
 * listeners are registered only in onAppInitialize, so nothing reacts to app state or location
 * changes before that call. requestLocationUpdate reads the log-in state and app state when it is
 * called, not when the event arrived.
 */
package com.garnoto.tile.location.update

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.pelsaza.android.location.update.LocationUpdateLogger
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.appstate.AppStateTrackerDelegate.AppStateEnum
import location.update.LocationUpdateRunnable
import java.util.EnumSet
import java.util.concurrent.Executor

/**
 * Keeps location updates running for a signed-in user: high accuracy while the app is open,
 * balanced while it is closed. Requests run on [executor].
 */
class LocationUpdateManager(
    private val authenticationDelegate: AuthenticationDelegate,
    private val tileLocationUpdateClient: TileLocationUpdateClient,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val locationUpdateLogger: LocationUpdateLogger,
    private val locationConnectionChangedManager: LocationConnectionChangedManager,
    private val executor: Executor
) : AppLifecycleObject {

    /**
     * Each app state change it hears is logged first, then handled on executor.
     */
    private val appStateListener = object : AppStateTracker.AppStateListener {
        override fun onAppStateChanged(appState: AppStateEnum) {
            locationUpdateLogger.logAppState(appState)
            // Only logging runs on the caller's thread, and the update itself is queued.
            executor.execute(LocationUpdateRunnable(this@LocationUpdateManager))
        }
    }

    private val locationConnectionChangedListener = object : LocationConnectionChangedListener {
        override fun onConnectionChanged(connected: Boolean) {
            // A disconnect is ignored: updates are not stopped when location turns off, only
            // requested again when it comes back.
            if (connected) {
                executor.execute(LocationUpdateRunnable(this@LocationUpdateManager))
            }
        }
    }

    override fun onAppInitialize() {
        // Only these four states reach the listener.
        appStateTrackerDelegate.addListener(
            appStateListener,
            EnumSet.of(AppStateEnum.APP_OPEN, AppStateEnum.APP_CLOSE, AppStateEnum.DEVICE_RESTART, AppStateEnum.APP_UPGRADE)
        )
        locationConnectionChangedManager.addListener(locationConnectionChangedListener)
    }

    override fun onLogIn(userId: String) {
        executor.execute(LocationUpdateRunnable(this))
    }

    override fun onLogOut() {
        // The stop also runs on executor, and its result decides which of the two log calls is
        // made.
        executor.execute {
            if (tileLocationUpdateClient.stopUpdates()) {
                locationUpdateLogger.logStopUpdates()
            } else {
                locationUpdateLogger.logStopUpdatesFailure()
            }
        }
    }

    fun requestLocationUpdate() {
        // Checked when this runs, so a request that runs after log-out starts nothing.
        if (!authenticationDelegate.isLoggedIn) return
        // An open app gets high accuracy, and anything else gets balanced updates.
        if (appStateTrackerDelegate.isAppOpen()) {
            tileLocationUpdateClient.startHighAccuracyUpdates()
        } else {
            tileLocationUpdateClient.startBalancedUpdates()
        }
    }
}
