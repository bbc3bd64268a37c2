/*
 * Holds a rooftop geocode as four optional strings: a value, latitude, longitude and accuracy.
 * Gson maps each one to and from the capitalized JSON key named in its annotation.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop(
    @field:SerializedName("Value")
    val value: String? = null,
    @field:SerializedName(value = "Latitude")
    val latitude: String? = null,
    @field:SerializedName(value = "Longitude")
    val longitude: String? = null,
    @field:SerializedName(value = "Accuracy")
    val accuracy: String? = null,
)
