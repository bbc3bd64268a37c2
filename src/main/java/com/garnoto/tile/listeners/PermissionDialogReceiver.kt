/*
 * Declares permission-flow callbacks with empty defaults, so implementers override only what they
 * need.
 */
package com.garnoto.tile.listeners

interface PermissionDialogReceiver {
    fun onShowRationale(canShowRationale: Boolean) {}

    fun onRequestPermission() {}

    fun onPermissionGranted(permission: String) {}
}
