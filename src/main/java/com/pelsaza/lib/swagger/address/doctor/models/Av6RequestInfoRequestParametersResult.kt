package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Result parameters of a country set: how many results and in which script they come back.
 */
data class Av6RequestInfoRequestParametersResult(
    @SerializedName("MaxResultCount")
    val maxResultCount: Int? = null,
    @SerializedName("MaxResultCountPerType")
    val maxResultCountPerType: Int? = null,
    @SerializedName("PreferredScript")
    val preferredScript: String? = null,
    @SerializedName("PreferredLanguage")
    val preferredLanguage: String? = null
)
