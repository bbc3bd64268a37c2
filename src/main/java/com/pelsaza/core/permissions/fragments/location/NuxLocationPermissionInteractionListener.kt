/*
 * Lets the host react when Next is pressed on step 1 or on any later step.
 */
package com.pelsaza.core.permissions.fragments.location

interface NuxLocationPermissionInteractionListener {

    fun onFirstStepNext()

    fun onSecondStepNext()
}
