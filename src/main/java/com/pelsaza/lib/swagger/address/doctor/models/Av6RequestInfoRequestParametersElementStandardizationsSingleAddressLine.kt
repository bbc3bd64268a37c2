/*
 * Gson model that holds only Casing and MaxItemLength for a single address line.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Both properties default to null.
 */
data class Av6RequestInfoRequestParametersElementStandardizationsSingleAddressLine(
    @SerializedName("Casing")
    val casing: String? = null,
    @SerializedName("MaxItemLength")
    val maxItemLength: Int? = null
)
