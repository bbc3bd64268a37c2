/*
 * Shipping address access for settings: an enabled check, synchronous lookups, and an Rx Single
 * fetching address info, which forceFetch can request.
 */
package com.pelsaza.tile_settings.delegates

import io.reactivex.Single

interface ShippingAddressManagerSettingsDelegate {
    fun isShippingAddressEnabled(): Boolean
    fun hasShippingAddress(): Boolean
    fun getShippingAddress(): String?
    fun getShippingAddressInfo(forceFetch: Boolean): Single<out ShippingAddressInfoSettingsDelegate>
}
