/*
 * Broadcast receiver for fused-location results delivered through the PendingIntent that
 * TileLocationUpdateClientImpl registers. It is injected through
 * TileLocationClientInjector.component, which must be set before a broadcast arrives. handleIntent
 * corrects the fix's time for clock drift and drops fixes too similar to the provider's last
 * location. It then processes and logs the remaining fixes and hands them to LocationListeners,
 * which applies its own accuracy filter.
 */
package com.pelsaza.android.location.update

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.location.di.TileLocationClientInjector
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import com.pelsaza.utils.common.LocationUtils
import javax.inject.Inject
import timber.log.Timber

class LocationUpdateReceiver : DaggerReceiver() {

    @Inject
    lateinit var helper: LocationResultHelper

    @Inject
    lateinit var listeners: LocationListeners

    @Inject
    lateinit var logger: LocationUpdateLogger

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var clockManager: TileClock

    /**
     * Throws if TileLocationClientInjector.component has not been assigned, because that property
     * is lateinit.
     */
    override fun inject() {
        TileLocationClientInjector.component.injectLocationUpdateReceiver(this)
    }

    override fun getStartReason(): StartReason {
        return StartReason.LocationUpdate
    }

    override fun handleIntent(context: Context, intent: Intent) {
        // Throws IllegalArgumentException when the intent holds no LocationResult; a result
        // without a last location ends here quietly.
        val result = requireNotNull(helper.extractResult(intent))
        val location = helper.getLastLocation(result) ?: return

        // Apply drift.
        location.time = clockManager.applyClockDrift(millis = location.time)

        // Compared against the drift-corrected time set above.
        val lastLocation = locationProvider.getLastLocation()
        // Accepts when there is no previous fix, or when the new fix is more than 30 s newer,
        // below 80% of the previous accuracy value, or farther away than its own accuracy radius.
        // Example: previous accuracy 50 m and new accuracy 39 m gives 39 < 40, so the fix is
        // accepted even if it is recent and nearby.
        val accepted =
            lastLocation == null ||
                location.time > lastLocation.time + ACCEPTABLE_TIME_GAP_MILLIS ||
                location.accuracy < lastLocation.accuracy * ACCEPTABLE_ACCURACY_FACTOR ||
                location.distanceTo(lastLocation) > location.accuracy
        if (!accepted) return
        Timber.i(
            "Received location: provider=${location.provider} accuracy=${location.accuracy} time=${location.time}"
        )
        LocationUtils.processLocation(location)
        logger.logLocationUpdate(location)
        listeners.notifyListeners(location, reason = "location")
    }

    /**
     * Returns true only when the intent carries a LocationResult.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return helper.hasResult(intent)
    }

    /**
     * Instance wrappers around LocationResult's static methods, injected like the other fields.
     */
    class LocationResultHelper {
        fun extractResult(intent: Intent): LocationResult? = LocationResult.extractResult(intent)

        fun getLastLocation(result: LocationResult): Location? = result.lastLocation

        fun hasResult(intent: Intent): Boolean = LocationResult.hasResult(intent)
    }

    private companion object {
        /**
         * 30 seconds; a fix newer than the last one by more than this is always accepted.
         */
        const val ACCEPTABLE_TIME_GAP_MILLIS = 30_000L
        /**
         * A new fix wins on accuracy alone only when its accuracy value is below 80% of the
         * previous one.
         */
        const val ACCEPTABLE_ACCURACY_FACTOR = 0.8f
    }
}
