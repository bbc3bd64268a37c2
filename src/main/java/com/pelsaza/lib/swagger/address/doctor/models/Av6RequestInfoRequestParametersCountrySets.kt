package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Processing rules applied to a set of countries.
 */

data class Av6RequestInfoRequestParametersCountrySets(
    @SerializedName("Countries")
    val countries: List<String>? = null,
    @SerializedName("Process")
    val process: Av6RequestInfoRequestParametersProcess? = null,
    @SerializedName("Result")
    val result: Av6RequestInfoRequestParametersResult? = null,
    @SerializedName("OutputDetail")
    val outputDetail: Av6RequestInfoRequestParametersOutputDetail? = null,
    @SerializedName("Standardizations")
    val standardizations: List<Av6RequestInfoRequestParametersStandardizations>? = null
)
