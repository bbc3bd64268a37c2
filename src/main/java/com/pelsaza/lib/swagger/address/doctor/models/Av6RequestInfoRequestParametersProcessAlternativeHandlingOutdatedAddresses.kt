/*
 * Both Match and GetNewAddress are non-null with no defaults, so callers must supply each.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestParametersProcessAlternativeHandlingOutdatedAddresses(
    @SerializedName("Match")
    val match: String,
    @SerializedName("GetNewAddress")
    val getNewAddress: Boolean
)
