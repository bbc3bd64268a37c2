/*
 * Declares the navigation calls that a host implements for the trusted-place screens, from home
 * and tile details to the place list, add and edit, tile settings and separation alerts.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.location.Location
import com.pelsaza.core.navigation.BaseNavigationHost

interface LeftYWithoutXNavHost: BaseNavigationHost {

    fun navigateToHome()

    fun navigateBack()

    fun navigateToTileDetails(tileName: String)

    fun navigateToTrustedPlaceList(tileId: String?, source: String?)
    fun navigateToAddPlace(tileId: String?, source: String?)
    fun navigateToEditTrustedPlace(tileId: String?, transactionType: String?, source: String?)
    fun navigateToTileSettings(tileId: String?, source: String?)
    fun navigateToSeparationAlerts(tileId: String?, source: String?)

    /**
     * Receives the values the place screen collected, and every one of them is nullable.
     */
    fun saveTrustedPlace(tileId: String?, type: String?, address: String?, label: String?, location: Location?, source: String?, lywxFlow: String?)
}
