package com.pelsaza.core.permissions.fragments.location

import com.garnoto.tile.nux.permissions.fragments.NuxPermissionView

/**
 * What the location permission presenter asks of its screen (the one-step and the two-step
 * variants).
 */
interface NuxLocationPermissionView : NuxPermissionView {

    fun requestLocationPermission()

    fun showDropDown(isExpanded: Boolean)

    fun onNextStepClicked()
}
