/*
 * Wraps one optional string that Gson maps to the JSON key FIASID.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificRUS(
    @SerializedName("FIASID")
    val FIASID: String? = null
)
