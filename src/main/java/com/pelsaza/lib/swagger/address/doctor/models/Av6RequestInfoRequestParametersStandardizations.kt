/*
 * Maps the JSON keys "Default" and "ElementStandardizations" to two optional nested objects via
 * Gson, each left null when the key is absent.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestParametersStandardizations (
    @SerializedName("Default") val default : Av6RequestInfoRequestParametersDefault? = null,
    @SerializedName("ElementStandardizations") val elementStandardizations : Av6RequestInfoRequestParametersElementStandardizations? = null
)
