/*
 * Polls the device location on a fixed interval and classifies each fix against two reference
 * points: the first accepted fix and the last fix at which movement was registered. Null and mock
 * fixes are logged to analytics and then dropped without emitting anything. The first accepted fix
 * yields an initial state. Each later fix yields either a not-met-minimum-distance state or a
 * moving state, and only the moving state advances the previous reference. Both references are
 * local variables captured by the stream, so each call to observeLocationTrackerStates starts with
 * no references.
 */
package com.pelsaza.brinotia.worker

import android.location.Location
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.brinotia.models.BrinoTiaLocation
import com.pelsaza.utils.rx.mapNotNull
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min

class BrinoTiaLocationStateProviderImpl(
    tileLocationUpdateClientImpl: TileLocationUpdateClientImpl,
    brinoTiaFeatures: BrinoTiaFeatures
) : BrinoTiaLocationStateProvider {

    private val locationUpdateClient: TileLocationUpdateClient = tileLocationUpdateClientImpl
    private val scanSecureFeatures: BrinoTiaFeatures = brinoTiaFeatures

    override fun observeLocationTrackerStates(): Observable<LocationState> {
        var initialLocation: Location? = null
        var previousLocation: Location? = null

        // Emits at once, then every locationRequestInterval seconds on the computation scheduler,
        // so getCurrentLocation runs off the main thread.
        return Observable.interval(
            0L, scanSecureFeatures.locationRequestInterval, TimeUnit.SECONDS, Schedulers.computation()
        ).mapNotNull<Long, LocationState> {
            val userCurrentLocation = locationUpdateClient.getCurrentLocation()
            val isUsingMockLocation =
                userCurrentLocation != null && userCurrentLocation.isFromMockProvider
            val didUseLocation = userCurrentLocation != null && !isUsingMockLocation

            logEvent("DID_USE_ANTI_STALKING_LOCATION") {
                putBoolean("did_use_location", didUseLocation)
                userCurrentLocation?.let { put("accuracy", it.accuracy) }
                if (!didUseLocation) {
                    val reason =
                        if (isUsingMockLocation) "is_mock_location" else "is_null_location"
                    put("reason", reason)
                }
            }

            // The event above is logged before this return, so rejected fixes still reach
            // analytics; mapNotNull drops the null.
            if (!didUseLocation) return@mapNotNull null

            // Caps the accuracy radius on the Location instance itself. With a maximum of 50, a
            // fix reporting 200 becomes 50, which bounds both thresholds below.
            userCurrentLocation!!.accuracy = min(
                scanSecureFeatures.maximumLocationAccuracy,
                userCurrentLocation.accuracy
            )

            if (initialLocation == null) {
                initialLocation = userCurrentLocation
                previousLocation = userCurrentLocation
                return@mapNotNull LocationState.UserHasInitialLocationState(
                    BrinoTiaLocation.fromLocation(userCurrentLocation, 0f)
                )
            }

            val distanceFromInitialMeters =
                initialLocation?.distanceTo(userCurrentLocation) ?: 0f
            val distanceThresholdMeters =
                userCurrentLocation.accuracy + scanSecureFeatures.minimumDistance

            val distanceBetweenPreviousAndCurrentMeters =
                previousLocation?.distanceTo(userCurrentLocation) ?: 0f

            // Example: current accuracy 10, minimumDistance 30 and previous accuracy 10 give
            // 50, so a 40 m step still counts as stationary.
            val sumAccuracyForPreviousAndNext =
                distanceThresholdMeters + (previousLocation?.accuracy ?: 0f)
            // previousLocation moves only in the moving branch, so small drifts are all measured
            // against a fixed point until a single step exceeds the combined threshold.
            return@mapNotNull if (sumAccuracyForPreviousAndNext > distanceBetweenPreviousAndCurrentMeters) { //user stationary
                LocationState.UserNotMetMinimumDistance(
                    BrinoTiaLocation.fromLocation(
                        userCurrentLocation,
                        distanceFromInitialMeters
                    )
                )
            } else {
                previousLocation = userCurrentLocation
                LocationState.UserIsMoving(
                    BrinoTiaLocation.fromLocation(
                        userCurrentLocation,
                        distanceFromInitialMeters
                    )
                )
            }
        }
    }

}
