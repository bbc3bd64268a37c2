/*
 * Carries a time zone code, a time zone name and a status as optional strings. Gson binds each one
 * to its capitalized JSON key.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsGlobal(
    @field:SerializedName(value = "TimeZoneCode")
    val timeZoneCode: String? = null,
    @field:SerializedName(value = "TimeZoneName")
    val timeZoneName: String? = null,
    @field:SerializedName(value = "Status")
    val status: String? = null,
)
