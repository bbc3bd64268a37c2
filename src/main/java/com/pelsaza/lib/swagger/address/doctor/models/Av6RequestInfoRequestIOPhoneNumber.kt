/*
 * Gson-mapped phone number with an optional text Value and optional SubItems, both null by
 * default.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOPhoneNumber(

    @SerializedName("Value") val value: String? = null,
    @SerializedName("SubItems") val subItems: Av6RequestInfoRequestIOSubItems1? = null
)
