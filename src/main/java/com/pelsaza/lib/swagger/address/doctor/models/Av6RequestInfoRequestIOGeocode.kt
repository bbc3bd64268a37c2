/*
 * Holds a geocode value with its latitude and longitude as nullable strings. Any key that is
 * absent from the JSON leaves its field null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOGeocode(
    @field:SerializedName("Value")
    val value: String? = null,
    @field:SerializedName(value = "Latitude")
    val latitude: String? = null,
    @field:SerializedName(value = "Longitude")
    val longitude: String? = null,
)
