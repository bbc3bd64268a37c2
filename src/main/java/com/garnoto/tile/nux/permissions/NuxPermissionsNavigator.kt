/*
 * Decides the next NUX permission step from the screen just shown, the flow name, the Bluetooth
 * adapter state, and location permission and availability. It also implements
 * NuxPermissionsNavigatorHost, but each host method just forwards to the attached host. With no
 * host attached, navigation is silently dropped. Set flow and productGroupCodes before reporting
 * screens, since navigateByFlow reads both.
 */
package com.garnoto.tile.nux.permissions

import android.content.Context
import com.garnoto.tile.navigation.BaseNavigationController
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.ble.utils.BluetoothAdapterHelper
import java.io.Serializable

class NuxPermissionsNavigator(
    private val context: Context,
    private val bluetoothAdapterHelper: BluetoothAdapterHelper
) : BaseNavigationController<NuxPermissionsNavigatorHost>(), NuxPermissionsNavigatorHost {

    var productGroupCodes: Array<String>? = null
    var flow: String? = null

    /**
     * Serializable so a screen can travel as an intent extra, as the launcher's start_screen extra
     * does.
     */
    sealed class Screen : Serializable {
        class NuxPermissionsActivity(val nextScreen: Screen? = null) : Screen()
        object NuxLocationPermission : Screen()
        object NuxBluetoothPermission : Screen()
        object NuxLocationError : Screen()
    }

    /**
     * Sign-up with product codes starts the sign-up flow on the host. Sign-up without codes, and
     * sign-in, move on to the next screen. Any other flow, including null, finishes.
     */
    fun navigateByFlow() {
        when (flow) {
            "sign_up" -> {
                productGroupCodes?.apply {
                    host?.startFlow("sign_up", this)
                } ?: navigateToNextScreen()
            }
            "sign_in" -> navigateToNextScreen()
            else -> finishFlow()
        }
    }

    fun onScreenChanged(currentScreen: Screen?) {
        when (currentScreen) {
            is Screen.NuxPermissionsActivity -> {
                // An explicit next screen of location permission goes straight there. Otherwise
                // Bluetooth is checked before location permission, so a device missing both sees
                // the Bluetooth screen first.
                when (currentScreen.nextScreen) {
                    is Screen.NuxLocationPermission -> {
                        showLocationPermission()
                    }
                    else -> {
                        when {
                            !bluetoothAdapterHelper.isAdapterEnabled() -> {
                                host?.showBluetoothPermission()
                            }
                            !LocationUtils.hasLocationPermission(context) -> {
                                showLocationPermission()
                            }
                            else -> {
                                navigateByFlow()
                            }
                        }
                    }
                }
            }
            is Screen.NuxBluetoothPermission -> {
                // After the Bluetooth screen, missing location permission comes first. With
                // permission granted, an enabled adapter continues the flow and a still-disabled
                // one moves to the next screen.
                if (LocationUtils.hasLocationPermission(context)) {
                    if (bluetoothAdapterHelper.isAdapterEnabled()) {
                        navigateByFlow()
                    } else {
                        navigateToNextScreen()
                    }
                } else {
                    showLocationPermission()
                }
            }
            is Screen.NuxLocationPermission -> {
                // Location must be available, not just permitted. Only sign-up, sign-in and
                // activation go on. For activation with Bluetooth on, navigateByFlow reaches its
                // else branch and finishes.
                if (LocationUtils.isLocationAvailable(context)) {
                    when (flow) {
                        "sign_up", "sign_in", "activation" -> {
                            if (bluetoothAdapterHelper.isAdapterEnabled()) {
                                navigateByFlow()
                            } else {
                                navigateToNextScreen()
                            }
                        }
                        else -> finishFlow()
                    }
                } else {
                    showLocationError()
                }
            }
            is Screen.NuxLocationError -> {
                // The location error screen moves on for the three known flows and finishes any
                // other.
                when (flow) {
                    "sign_up", "sign_in", "activation" -> {
                        navigateToNextScreen()
                    }
                    else -> finishFlow()
                }
            }
            null -> {}
        }
    }

    override fun showPermissionsActivity() {
        host?.showPermissionsActivity()
    }

    override fun showLocationPermission() {
        host?.showLocationPermission()
    }

    override fun startFlow(flow: String, productGroupCodes: Array<String>) {
        host?.startFlow(flow, productGroupCodes)
    }

    override fun showBluetoothPermission() {
        host?.showBluetoothPermission()
    }

    override fun finishFlow() {
        host?.finishFlow()
    }

    override fun navigateToNextScreen() {
        host?.navigateToNextScreen()
    }

    override fun showLocationError() {
        host?.showLocationError()
    }

}
