package com.garnoto.tile.nux.activation.turnkey

/**
 * Hears the tap on a compatible product group row.
 */
fun interface ProductGroupSelected {
    fun onProductGroupSelected(item: TurnKeyMultipleCompatibleDevicesGroupExtension)
}
