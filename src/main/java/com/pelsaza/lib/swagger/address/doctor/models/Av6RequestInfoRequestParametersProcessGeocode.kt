package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Geocode parameters of a process step.
 */
data class Av6RequestInfoRequestParametersProcessGeocode(
    @SerializedName("Type")
    val type: String? = null
)
