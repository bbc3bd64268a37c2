package com.garnoto.tile.replacements

/**
 * View side of the shipping address screen, which only shows a message string.
 */
interface ShippingAddressView {
    fun showMessage(message: String)
}
