package com.pelsaza.core.permissions.fragments.locationerror

/**
 * The host of the precise-location step: it moves the flow on to the precise-location error
 * screen.
 */
interface NuxPreciseLocationPermissionInteractionListener {
    fun navigateToPreciseLocationError()
}
