package com.pelsaza.core.appstate

import io.reactivex.Observable
import java.util.EnumSet

/**
 * Implementations expose the current app state both as an Observable and through per-state
 * listeners.
 */
interface AppStateTrackerDelegate {

    /**
     * AppStateTracker reports APP_CREATE as the state until the first notification.
     */
    enum class AppStateEnum {
        /**
         * AppStateTracker creates one listener set per constant, so a new constant gets its own
         * set.
         */
        APP_OPEN, APP_CLOSE, DEVICE_RESTART, APP_UPGRADE, APP_CREATE
    }

    /**
     * Returns observable to listen to all app states
     */
    fun observeState() : Observable<AppStateEnum>

    /**
     * Notifies listeners of the app state change
     *
     * @param appState the app state changed
     */
    fun notifyState(appState: AppStateEnum)

    /**
     * Adds an App State Listener.
     *
     * @param listener The listener being added.
     * @param appStates The app states it is interested in.
     */
    fun addListener(listener : AppStateTracker.AppStateListener,
                    appStates : EnumSet<AppStateEnum>)

    /**
     * Returns true if the app is open, false otherwise
     */
    fun isAppOpen(): Boolean
}
