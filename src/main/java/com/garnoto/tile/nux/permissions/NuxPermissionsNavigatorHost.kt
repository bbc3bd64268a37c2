/*
 * Screen operations a NUX permissions UI implements so the navigator can show permission steps,
 * start or finish a flow, or advance.
 */
package com.garnoto.tile.nux.permissions

import com.garnoto.tile.navigation.BaseNavigationHost

interface NuxPermissionsNavigatorHost : BaseNavigationHost {

    fun showPermissionsActivity()

    fun showLocationPermission()

    fun showLocationError()

    fun showBluetoothPermission()

    fun startFlow(flow: String, productGroupCodes: Array<String>)

    fun finishFlow()

    fun navigateToNextScreen()
}
