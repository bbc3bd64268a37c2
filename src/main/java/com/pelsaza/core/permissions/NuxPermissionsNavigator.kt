/*
 * Routes the NUX permission flow between screens, choosing each next step from flowName, the
 * stored skip and pending-permission settings, and live state from the Bluetooth, notification,
 * location and nearby-device helpers. navigateTo is the entry point: it switches on a Screen value
 * and then recurses into another screen, calls one of the flow methods below, or calls a host
 * action. The class is both the controller and a NuxPermissionsNavigatorHost, and each host method
 * forwards to the attached host, doing nothing while none is attached. Callers set flowName,
 * skipAllowed and pendingPermissions before navigating, because the branches read them on every
 * step.
 */
package com.pelsaza.core.permissions

import android.provider.Settings
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.navigation.BaseNavigationController
import com.pelsaza.core.navigation.isStandaloneFlow
import com.pelsaza.utils.common.LocationPermissionHelper
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import java.io.Serializable

class NuxPermissionsNavigator(
    private val bluetoothHelper: BluetoothAdapterHelper,
    private val postNotificationsHelper: PostNotificationsPermissionHelper,
    locationPermissionHelper: LocationPermissionHelperImpl,
    private val nearbyDeviceHelper: NearbyDevicePermissionHelper
) : BaseNavigationController<NuxPermissionsNavigatorHost>(),
    NuxPermissionsNavigatorHost {
    /**
     * Held under the interface type but cast back to LocationPermissionHelperImpl in each location
     * branch; the cast cannot fail, because the value always comes from the Impl constructor
     * argument.
     */
    private val locationHelper: LocationPermissionHelper = locationPermissionHelper

    /**
     * Matched as plain strings: "activation", "sign_in" and "sign_up" lead toward sign-in,
     * "smart_alert" ends early in handleLocationScreen, and "banner" and "notification" finish
     * after the nearby-device screen; null or any other name falls to the completing branches.
     */
    var flowName: String? = null
    var skipAllowed: Boolean = false
    /**
     * Read only when flowName is "sign_up"; a null value there sends the user to sign-in instead
     * of a permission request.
     */
    var pendingPermissions: Array<String>? = null

    abstract class Screen : Serializable {
        object NuxLocationPermission : Screen()
        object NuxLocationPermission2 : Screen()
        object NuxBluetoothPermission : Screen()
        object NuxNearbyDevicePermission : Screen()
        object NuxPostNotificationPermission : Screen()
        /**
         * The only screen that carries data: skipFlow jumps straight to
         * proceedAfterSignUpPermissions, and otherwise nextScreen picks the first step.
         */
        class NuxStartingPermission(
            val nextScreen: Screen? = null,
            val skipFlow: Boolean = false
        ) : Screen()

        object NuxPreciseLocationError : Screen()
    }

    override fun showWelcome() {
        host?.showWelcome()
    }

    override fun navigateToSignIn() {
        host?.navigateToSignIn()
    }

    override fun showNotificationsPrompt() {
        host?.showNotificationsPrompt()
    }

    override fun showLocationDenied() {
        host?.showLocationDenied()
    }

    override fun showBluetoothPrompt() {
        host?.showBluetoothPrompt()
    }

    override fun requestPermissions(
        permissions: Array<String>,
        skipAllowed: Boolean,
        isFirstTile: Boolean
    ) {
        // The stored skipAllowed field is passed on to the host, not the skipAllowed argument.
        host?.requestPermissions(permissions, this.skipAllowed, isFirstTile)
    }

    fun proceedAfterSignUpPermissions(isFirstTile: Boolean) {
        // Example: with flowName "sign_up", a null pendingPermissions goes to sign-in and a
        // non-null array is handed to the host to request; with flowName null the flow completes
        // with the given isFirstTile.
        when (flowName) {
            "sign_up" -> {
                val perms = pendingPermissions
                if (perms == null) {
                    navigateToSignIn()
                } else {
                    requestPermissions(perms, skipAllowed, isFirstTile)
                }
            }

            "sign_in" -> {
                navigateToSignIn()
            }

            else -> {
                onFlowComplete(isFirstTile)
            }
        }
    }

    fun advanceFlow() {
        // Account flows go to sign-in, and every other flow completes with isFirstTile false.
        when (flowName) {
            "activation",
            "sign_in",
            "sign_up" -> {
                navigateToSignIn()
            }
            else -> {
                onFlowComplete(false)
            }
        }
    }

    /**
     * Branches are checked in order, so battery-saving mode wins over location mode. In
     * "smart_alert", any next screen other than NuxLocationPermission, null included, ends the
     * flow, with isFirstTile true only when battery-saving mode is off.
     */
    fun handleLocationScreen(nextScreen: Screen?) {
        val smartAlertScreen = flowName == "smart_alert"
        val locationPermissionHelper = locationHelper as LocationPermissionHelperImpl

        if (smartAlertScreen && nextScreen !is Screen.NuxLocationPermission) {
            onFlowComplete(!locationPermissionHelper.isBatterySavingMode)
        } else if (locationPermissionHelper.isBatterySavingMode) {
            navigateTo(Screen.NuxLocationPermission2)
        } else if (!isStandaloneFlow(flowName) && locationPermissionHelper.locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {
            showLocationSettings()
        } else if (locationPermissionHelper.locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
            if (locationPermissionHelper.isSensorOrHighAccuracy) {
                navigateTo(Screen.NuxLocationPermission)
            } else {
                showLocationDenied()
            }
        } else {
            showLocationDenied()
        }
    }

    fun handleAfterPermissionGranted() {
        when (flowName) {
            "activation",
            "sign_in",
            "sign_up" -> {
                // Notifications are checked before Bluetooth; once both are granted and enabled,
                // the sign-up rules in proceedAfterSignUpPermissions choose the next step.
                if (!postNotificationsHelper.isPermissionGranted()) {
                    showNotificationsPrompt()
                } else if (bluetoothHelper.isBluetoothEnabled()) {
                    proceedAfterSignUpPermissions(false)
                } else {
                    navigateToSignIn()
                }
            }
            else -> onFlowComplete(false)
        }
    }

    /**
     * Branches may recurse: NuxStartingPermission(null, false) with the nearby permission handled
     * goes to NuxNearbyDevicePermission, then, with Bluetooth enabled, to NuxBluetoothPermission,
     * which runs handleLocationScreen(null).
     */
    fun navigateTo(source: Screen) {
        when (source) {
            is Screen.NuxStartingPermission -> if (source.skipFlow) {
                proceedAfterSignUpPermissions(false)
            } else {
                val nextScreen = source.nextScreen
                if (nextScreen is Screen.NuxLocationPermission) {
                    handleLocationScreen(nextScreen)
                } else if (!nearbyDeviceHelper.isNearbyPermissionHandled) {
                    showWelcome()
                } else {
                    navigateTo(Screen.NuxNearbyDevicePermission)
                }
            }

            is Screen.NuxNearbyDevicePermission -> if (!nearbyDeviceHelper.isNearbyPermissionHandled) {
                if (isStandaloneFlow(flowName)) {
                    navigateTo(Screen.NuxBluetoothPermission)
                }
            } else {
                // Banner and notification flows end here with isFirstTile false, before any
                // Bluetooth step.
                if (flowName in arrayOf(
                        "banner",
                        "notification"
                    )
                ) {
                    onFlowComplete(false)
                } else if (bluetoothHelper.isBluetoothEnabled()) {
                    navigateTo(Screen.NuxBluetoothPermission)
                } else {
                    showBluetoothPrompt()
                }
            }

            is Screen.NuxBluetoothPermission -> handleLocationScreen(null)
            is Screen.NuxLocationPermission -> {
                val locationPermissionHelper = locationHelper as LocationPermissionHelperImpl

                if (locationPermissionHelper.isBatterySavingMode) {
                    navigateTo(Screen.NuxLocationPermission2)
                } else if (!isStandaloneFlow(flowName) && locationPermissionHelper.locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {
                    showLocationSettings()
                } else {
                    // Reached only when battery-saving is off and no settings screen is needed;
                    // precise-capable location shows the precise prompt, and anything else
                    // advances the flow.
                    if (locationPermissionHelper.isSensorOrHighAccuracy) {
                        showPreciseLocationPrompt()
                    } else {
                        advanceFlow()
                    }
                }
            }

            is Screen.NuxLocationPermission2 -> {
                val locationPermissionHelper = locationHelper as LocationPermissionHelperImpl
                // On this screen, battery-saving mode counts as success and continues as it would
                // after a grant.
                if (locationPermissionHelper.isBatterySavingMode) {
                    handleAfterPermissionGranted()
                } else if (!isStandaloneFlow(flowName) && locationPermissionHelper.locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {
                    showLocationSettings()
                } else {
                    advanceFlow()
                }
            }

            is Screen.NuxPostNotificationPermission -> proceedAfterSignUpPermissions(
                !postNotificationsHelper.isPermissionGranted()
            )

            is Screen.NuxPreciseLocationError -> {
                val locationPermissionHelper = locationHelper as LocationPermissionHelperImpl

                // Only battery-saving mode moves on; otherwise the error screen stays and no
                // navigation happens.
                if (locationPermissionHelper.isBatterySavingMode) {
                    handleAfterPermissionGranted()
                }
            }
        }
    }

    override fun onFlowComplete(isFirstTile: Boolean) {
        host?.onFlowComplete(isFirstTile)
    }

    override fun showPreciseLocationPrompt() {
        host?.showPreciseLocationPrompt()
    }

    override fun showLocationSettings() {
        host?.showLocationSettings()
    }
}
