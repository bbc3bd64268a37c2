/*
 * Carries one optional South African enrichment value under JSON key NADID.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificZAF(
    @SerializedName("NADID") val NADID: String? = null
)
