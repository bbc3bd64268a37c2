/*
 * Top-level wrapper for the bundled country JSON, plus a shared empty area list for unknown
 * countries.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonClass
import com.pelsaza.core.shipping.address.AdministrativeAreaType.NONE

@JsonClass(generateAdapter = true)
internal data class ShippingAddressCountriesData(
    val shippingOptions: ShippingOptions
)

val EMPTY_AREA_LIST = AdministrativeAreaList(NONE, emptyList())
