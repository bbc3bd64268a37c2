package com.garnoto.tile.replacements

/**
 * View side of the shipping address screen: it shows the shipping address web page.
 */
interface ShippingAddressView {
    fun showWebDialog(url: String)
}
