package com.pelsaza.core.permissions.fragments.location

import android.content.Context
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.common.LocationPermissionHelper
import com.pelsaza.utils.common.LocationUtils

/**
 * Drives the NUX location permission screens. The next screen is chosen by the host activity
 * (through the fragment's interaction listener) once the permission step is done.
 */
class NuxLocationPermissionPresenter(
    private val context: Context,
    val locationPermissionHelper: LocationPermissionHelper,
    val analytics: Analytics
) : BaseLifecyclePresenter<NuxLocationPermissionView>() {

    var flow: String? = null
    var canAskForPermission = true
    var isDropDownExpanded = false
    var hasStarted = false
    var skipNextStart = false
    var isLocationModeSaved = false

    override fun onStart() {
        // Back from the settings or privacy page: a permission granted meanwhile moves the flow
        // on. skipNextStart suppresses one such check.
        if (hasStarted && !skipNextStart && LocationUtils.hasLocationPermission(context, true)) {
            onPermissionFlowComplete()
        }
        skipNextStart = false
        hasStarted = true
    }

    fun onScreenShown() {
        analytics.trackScreenReached(flow, canAskForPermission)
    }

    fun onDropDownToggled() {
        isDropDownExpanded = !isDropDownExpanded
        view?.showDropDown(isDropDownExpanded)
        analytics.trackAction(flow, canAskForPermission, "why_allow")
    }

    /**
     * The allow button of a step that asks the system for the permission.
     */
    fun onNextStep() {
        analytics.trackAction(flow, canAskForPermission, if (canAskForPermission) "next" else "ok")
        view?.requestLocationPermission()
    }

    fun onSkip() {
        view?.showSkipDialog()
        analytics.trackAction(flow, canAskForPermission, "skip")
    }

    fun onPrivacyPolicyClicked() {
        // The privacy page is left with back; the permission check on return is skipped once.
        skipNextStart = true
        analytics.trackAction(flow, canAskForPermission, "privacy_policy")
    }

    fun onLocationModeSaved() {
        isLocationModeSaved = true
    }

    /**
     * A grant in the system dialog's answer moves the flow on (the navigator decides from the
     * permission state where it goes); a denial leaves the screen showing.
     */
    fun onPermissionResult() {
        analytics.trackPermissionSelected(flow)
        if (LocationUtils.hasLocationPermission(context, true)) onPermissionFlowComplete()
    }

    fun onPermissionFlowComplete() {
        view?.onNextStepClicked()
    }

    /**
     * The screen's analytics events.
     */
    class Analytics(private val analyticsLocationPermissionHelper: AnalyticsLocationPermissionHelper) {

        fun trackScreenReached(flow: String?, canAskForPermission: Boolean) {
            logEvent("DID_REACH_NUX_LOCATION_PERMISSION_SCREEN") {
                putString("flow", flow)
                putBoolean("can_ask_for_permission", canAskForPermission)
            }
        }

        fun trackAction(flow: String?, canAskForPermission: Boolean, action: String) {
            logEvent("DID_TAKE_ACTION_NUX_LOCATION_PERMISSION_SCREEN") {
                putString("flow", flow)
                putBoolean("can_ask_for_permission", canAskForPermission)
                putString("action", action)
            }
        }

        fun trackPermissionSelected(flow: String?) {
            logEvent("DID_SELECT_PERMISSION_NUX_LOCATION_PERMISSION_SCREEN") {
                putString("permission", analyticsLocationPermissionHelper.getLocationPermissionState())
                putString("flow", flow)
            }
        }

        fun trackLocationMode(locationMode: Int) {
            logEvent("DID_TAKE_ACTION_NUX_LOCATION_PERMISSION_SCREEN") {
                putString("action", "allow")
                putInt("location_mode", locationMode)
            }
        }
    }
}
