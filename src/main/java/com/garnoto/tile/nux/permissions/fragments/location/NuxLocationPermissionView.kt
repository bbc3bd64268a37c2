/*
 * Declares the actions the location-permission presenter can ask its screen to perform.
 */
package com.garnoto.tile.nux.permissions.fragments.location

import com.garnoto.tile.nux.permissions.fragments.NuxPermissionView

interface NuxLocationPermissionView: NuxPermissionView {

    fun showLocationSettings()

    fun hideRationaleDetails()

    fun showWhyAllowInfo()

}
