/*
 * Broadcast receiver for platform geofencing events. It drops events that carry an error, maps the
 * transition code to a trigger word, and rejects fixes with negative accuracy. Each accepted event
 * goes two ways: to GeofenceListeners through the notifier as a NotifyGeofenceEvent, then to the
 * shared LocationListeners with a reason that names the transition. Its injected fields are filled
 * through the app component in inject().
 */
package com.garnoto.tile.location.geofence

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.garnoto.tile.TileApplication
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import com.pelsaza.utils.common.LocationUtils
import javax.inject.Inject
import timber.log.Timber

class GeofenceReceiver : DaggerReceiver() {

    @Inject
    lateinit var geofenceNotifier: GeofenceNotifier

    @Inject
    lateinit var locationListeners: LocationListeners

    @Inject
    lateinit var geofenceLogger: GeofenceLogger

    override fun inject() {
        TileApplication.appComponent().injectGeofenceReceiver(this)
    }

    /**
     * Every intent is accepted, since only the geofencing PendingIntent is built to target this
     * receiver.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return true
    }

    override fun getStartReason(): StartReason {
        return StartReason.GeofenceChange
    }

    override fun handleIntent(context: Context, intent: Intent) {
        // requireNotNull throws IllegalArgumentException if the intent carries no geofencing
        // event.
        val event = requireNotNull(GeofencingEvent.fromIntent(intent))
        if (event.hasError()) {
            Timber.e("GeofencingEvent error: ${event.errorCode}")
            return
        }

        // These trigger words match the ones TileGeofenceClientImpl reads from
        // TileGeofence.triggers. Any other code becomes "unknown" and is logged, but it is still
        // delivered.
        val trigger: String
        when (val transitionType = event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                trigger = "dwell"
            }
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                trigger = "enter"
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                trigger = "exit"
            }
            else -> {
                trigger = "unknown"
                Timber.e("Unknown Geofence Transition=$transitionType")
            }
        }

        // Request ids are the TileGeofence tags, such as "PERSISTENT_GEOFENCE". toSet removes
        // duplicate tags.
        val geofences = requireNotNull(event.triggeringGeofences).map { it.requestId }.toSet()
        val location = requireNotNull(event.triggeringLocation)

        // A negative accuracy is logged and reported to Crashlytics, and then the event is
        // dropped, so no listener hears about it.
        if (location.accuracy < 0) {
            val errorMessage = "Geofence location has negative accuracy: ${location.accuracy}"
            Timber.e(errorMessage)
            CrashlyticsLogger.logException(IllegalArgumentException(errorMessage))
            return
        }
        LocationUtils.checkLocation(location)

        Timber.i("GeofencingEvent: tags=$geofences, trigger=$trigger")
        geofenceNotifier.notifyEachBackground(NotifyGeofenceEvent(geofences, trigger, location))

        // For example, "exit" becomes "exit_geofence", and "unknown" falls through to "geofence".
        val reason = when (trigger) {
            "enter" -> "enter_geofence"
            "dwell" -> "dwell_geofence"
            "exit" -> "exit_geofence"
            else -> "geofence"
        }
        locationListeners.notifyListeners(location, reason)
    }
}
