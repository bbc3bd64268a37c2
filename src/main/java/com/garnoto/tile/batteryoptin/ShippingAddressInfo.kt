package com.garnoto.tile.batteryoptin

import com.pelsaza.tile_settings.delegates.ShippingAddressInfoSettingsDelegate
import com.squareup.moshi.JsonClass

/**
 * A shipping address as entered on the opt-in form; stored as JSON through
 * ShippingAddressInfoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ShippingAddressInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val administrativeArea: String? = null,
    val administrativeAreaCode: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val zipCode: String? = null,
    override val readableAddress: String = "",
) : ShippingAddressInfoSettingsDelegate
