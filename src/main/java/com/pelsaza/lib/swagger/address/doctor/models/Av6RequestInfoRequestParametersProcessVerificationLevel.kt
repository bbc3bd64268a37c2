package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The verification level of a process step, e.g. the level up to which addresses are verified.
 */
data class Av6RequestInfoRequestParametersProcessVerificationLevel(
    @SerializedName("Default")
    val default: String? = null
)
