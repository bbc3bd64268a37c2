/*
 * Declares the navigation calls that a host implements for the separation-alert screens, covering
 * trusted places, alert, location and tile settings, tile list, selection and details,
 * permissions, notifications and tile management.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import com.pelsaza.core.navigation.BaseNavigationHost

interface SeparationAlertNavHost: BaseNavigationHost {

    fun navigateToTrustedPlaceList(tileId: String)
    fun navigateToTrustedPlaceEdit(placeKey: String, pickerKey: String, configKey: String)
    fun navigateToAlertSettings(tileId: String, configKey: String, isEdit: Boolean, isFirstOfPlace: Boolean)
    fun navigateToLocationSettings(separationAlertKey: String)
    fun navigateToTileSettings(separationAlertKey: String)
    fun navigateToTileList(tileId: String)
    fun navigateToTileSelection(localTileId: String, nodeId: String,)
    /**
     * localTileId may be null here, unlike in navigateToTileSelection.
     */
    fun navigateToSeparationAlertDetails(nodeId: String, localTileId: String?)

    // Permissions
    fun navigateToPermissions()
    fun navigateToNotifications()

    fun navigateToTileDetails(tileId: String)

    fun navigateToManageTiles()

}
