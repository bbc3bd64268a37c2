/*
 * Gson model that carries the Casing, MaxItemCount and MaxItemLength options for postal delivery
 * address lines.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * All three default to null, and only the two limits are integers.
 */
data class Av6RequestInfoRequestParametersElementStandardizationsPostalDeliveryAddressLines(
    @SerializedName("Casing")
    val casing: String? = null,
    @SerializedName("MaxItemCount")
    val maxItemCount: Int? = null,
    @SerializedName("MaxItemLength")
    val maxItemLength: Int? = null
)
