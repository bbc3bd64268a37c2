/*
 * Callbacks for the device-activation step: permissions needed, a device activated with its
 * product code, or cancellation.
 */
package com.garnoto.tile.nux.activation.turnkey

interface TurnKeyActivatingDeviceInteractionListener {
    fun onPermissionsRequired(permissions: Array<String>)
    fun onDeviceActivated(tileId: String, productCode: String)
    fun onCancel()
}
