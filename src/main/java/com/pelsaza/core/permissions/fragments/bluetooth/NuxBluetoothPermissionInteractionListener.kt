package com.pelsaza.core.permissions.fragments.bluetooth

import android.widget.FrameLayout

/**
 * The host of the Bluetooth permission screen: it moves the flow on once Bluetooth is on or the
 * step was skipped, and gives the frame the screen's toasts show in.
 */
interface NuxBluetoothPermissionInteractionListener {
    val toastView: FrameLayout

    fun navigateToBluetoothPermission()
}
