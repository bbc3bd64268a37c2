/*
 * Turns the error screen's next action into a request to NuxPermissionsNavigator, which is
 * supplied by injection.
 */
package com.pelsaza.core.permissions.fragments.locationerror

import com.pelsaza.core.permissions.NuxPermissionsNavigator
import com.pelsaza.mvx.BaseLifecyclePresenter
import javax.inject.Inject

class NuxLocationErrorPresenter @Inject constructor(
    val navigator: NuxPermissionsNavigator
) : BaseLifecyclePresenter<Any?>() {

    // Handles the "next" button on the location error screen
    fun onNextClick() {
        // Every click sends a new request, so repeated taps request the same screen repeatedly.
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxPreciseLocationError)
    }
}
