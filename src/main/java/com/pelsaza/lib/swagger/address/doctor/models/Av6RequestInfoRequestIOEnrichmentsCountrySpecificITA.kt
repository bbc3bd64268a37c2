/*
 * Gson maps the JSON key ISTATCode to this one optional string.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificITA(
    @SerializedName("ISTATCode")
    val isTATCode: String? = null
)
