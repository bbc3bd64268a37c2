package com.pelsaza.brinotia.worker

import com.pelsaza.brinotia.models.BrinoTiaLocation

/**
 * Where the user stands during a scan, judged from the polled locations.
 */
sealed class LocationState {
    abstract val location: BrinoTiaLocation

    /** The first usable location of the scan. */
    data class UserHasInitialLocationState(override val location: BrinoTiaLocation) : LocationState()

    /** The user stayed within the accuracy of the last moving point. */
    data class UserNotMetMinimumDistance(override val location: BrinoTiaLocation) : LocationState()

    /** The user moved beyond the accuracy of the last moving point. */
    data class UserIsMoving(override val location: BrinoTiaLocation) : LocationState()
}
