package com.garnoto.tile.nux.activation.turnkey

/**
 * The host of the compatible-device screens: the user picked a product group or went back.
 */
interface TurnKeyCompatibleDeviceInteractionListener {
    fun onProductGroupSelected(productGroupCode: String)
    fun onBackPressed()
}
