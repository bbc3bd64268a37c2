/*
 * Drives the location-permission onboarding screen. It asks the navigator to show that screen and
 * logs analytics events with the permission status, the flow and canAskForPermission. Its flags
 * are public and mutable: flow and canAskForPermission are read here only when logging, while
 * hasStarted and skipNextStart decide whether a later start moves on once permission is held.
 */
package com.garnoto.tile.nux.permissions.fragments.location

import android.content.Context
import com.garnoto.tile.location.AnalyticsLocationPermissionHelper
import com.garnoto.tile.nux.permissions.NuxPermissionsNavigator
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.mvx.BaseLifecyclePresenter

class NuxLocationPermissionPresenter(private val context: Context,
                                     private val navigator: NuxPermissionsNavigator,
                                     private val analyticsLocationHelper: AnalyticsLocationPermissionHelper) : BaseLifecyclePresenter<NuxLocationPermissionView>() {

    var hasStarted = false
    var skipNextStart = false
    var flow: String? = null
    var canAskForPermission = false

    fun goToLocationPermissionScreen() {
        navigator.onScreenChanged(NuxPermissionsNavigator.Screen.NuxLocationPermission)
    }

    fun trackPermissionSelected() {
        val event: DcsEvent = Dcs.createEvent("DID_SELECT_PERMISSION_NUX_LOCATION_PERMISSION_SCREEN")
        event.putString("permission", analyticsLocationHelper.getLocationPermissionStatus())
        event.putString("flow", flow)
        event.logger.logEvent(event)
    }

    /**
     * The first onStart never navigates. A later start navigates only if permission is granted and
     * skipNextStart is false. For example, if the user grants permission in settings and returns,
     * hasStarted is true and skipNextStart is false, so navigation happens. skipNextStart
     * suppresses just one start because it is cleared every time.
     */
    override fun onStart() {
        if (hasStarted && !skipNextStart && LocationUtils.hasLocationPermission(context)) {
            goToLocationPermissionScreen()
        }
        skipNextStart = false
        hasStarted = true
    }

    fun onWhyAllowClicked() {
        // If view is null, the info is not shown, but the event is still logged.
        view?.showWhyAllowInfo()

        val event: DcsEvent = Dcs.createEvent("DID_TAKE_ACTION_NUX_LOCATION_PERMISSION_SCREEN")
        event.putBoolean("can_ask_for_permission", canAskForPermission)
        event.putString("action", "why_allow")
        event.logger.logEvent(event)
    }
}
