/*
 * The view contract the presenter drives: request the permission and toggle Continue.
 */
package com.pelsaza.core.permissions.fragments.nearbydevice

import com.garnoto.tile.nux.permissions.fragments.NuxPermissionView

interface NuxNearbyPermissionView : NuxPermissionView {
    fun requestPermission()
    fun setContinueEnabled(isEnabled: Boolean)
}
