/*
 * Country record for JSON: code, name and iso3 are required, while each subdivision list and
 * zipFormat is optional and defaults to null.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryData(
    val code: String,
    val name: String,
    val iso3: String,
    val states: List<AdministrativeArea>? = null,
    val provinces: List<AdministrativeArea>? = null,
    val regions: List<AdministrativeArea>? = null,
    val counties: List<AdministrativeArea>? = null,
    val zipFormat: String? = null
)
