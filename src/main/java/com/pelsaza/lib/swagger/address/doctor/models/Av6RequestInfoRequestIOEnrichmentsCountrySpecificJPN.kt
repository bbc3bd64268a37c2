/*
 * Carries four optional string codes, each bound by Gson to its capitalized JSON key.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so keys left out of the JSON stay null.
 */
data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificJPN(
    @SerializedName("ChoumeiAzaCode")
    val choumeiAzaCode: String? = null,
    @SerializedName("NewChoumeiAzaCode")
    val newChoumeiAzaCode: String? = null,
    @SerializedName("CurrentChoumeiAzaCode")
    val currentChoumeiAzaCode: String? = null,
    @SerializedName("GaikuCode")
    val gaikuCode: String? = null
)
