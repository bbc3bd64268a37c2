/*
 * Actions the permission navigator asks its screen host to perform; NuxPermissionsNavigator
 * forwards each one unchanged and also implements this interface itself.
 */
package com.pelsaza.core.permissions

import com.pelsaza.core.navigation.BaseNavigationHost

interface NuxPermissionsNavigatorHost : BaseNavigationHost {
    fun showWelcome()
    fun navigateToSignIn()
    fun showNotificationsPrompt()
    fun showLocationDenied()
    fun showBluetoothPrompt()
    fun requestPermissions(permissions: Array<String>, skipAllowed: Boolean, isFirstTile: Boolean)
    fun onFlowComplete(isFirstTile: Boolean)
    fun showPreciseLocationPrompt()
    fun showLocationSettings()
}
