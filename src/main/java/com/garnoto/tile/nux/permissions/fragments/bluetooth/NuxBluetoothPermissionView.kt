/*
 * Bluetooth screen view: toggles its buttons and reports a failed enable attempt.
 */
package com.garnoto.tile.nux.permissions.fragments.bluetooth

import com.garnoto.tile.nux.permissions.fragments.NuxPermissionView

interface NuxBluetoothPermissionView : NuxPermissionView {
    fun setButtonsEnabled(enabled: Boolean)
    fun showEnableBluetoothError()
}
