/*
 * States of the instructions screen. Both permission flags live on the base class and default to
 * false, so only Permissions and Legacy ever set them to true.
 */
package com.garnoto.tile.replacements

sealed class RebattInstructionsViewState(
    open val showBluetoothPermission: Boolean = false,
    open val showLocationPermission: Boolean = false
) {
    object Init : RebattInstructionsViewState()

    data class Permissions(
        override val showBluetoothPermission: Boolean = false,
        override val showLocationPermission: Boolean = false
    ) : RebattInstructionsViewState()

    object BatteryInstructions : RebattInstructionsViewState()

    data class Exit(val toHome: Boolean = false) : RebattInstructionsViewState()

    /**
     * Legacy copies its wrapped Permissions' flags into the base properties, so code that reads
     * showBluetoothPermission from any state sees them.
     */
    data class Legacy(
        val permissionViewState: Permissions
    ) : RebattInstructionsViewState(
        showBluetoothPermission = permissionViewState.showBluetoothPermission,
        showLocationPermission = permissionViewState.showLocationPermission
    )
}
