/*
 * Holds the shippable countries; the empty default is also the provider's fallback when parsing
 * fails.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShippingOptions(
        val countries: List<CountryData> = emptyList()
)
