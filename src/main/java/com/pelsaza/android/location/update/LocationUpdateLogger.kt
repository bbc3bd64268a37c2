/*
 * Declares the logging hooks that location update code calls around starting, stopping and
 * receiving updates, and for their failures, app state changes and exceptions.
 */
package com.pelsaza.android.location.update

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.pelsaza.core.appstate.AppStateTrackerDelegate

interface LocationUpdateLogger {
    fun logStartUpdates(request: LocationRequest)
    fun logLocationUpdate(location: Location)
    fun logStartUpdatesFailure(request: LocationRequest)
    fun logStopUpdatesFailure()
    fun logStopUpdates()
    fun logAppState(appState: AppStateTrackerDelegate.AppStateEnum)
    fun logException(message: String)
}
