/*
 * Exposes a shipping address as one readable string for display.
 */
package com.pelsaza.tile_settings.delegates

interface ShippingAddressInfoSettingsDelegate {
    val readableAddress: String
}
