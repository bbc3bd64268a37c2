/*
 * Gson-mapped phone number whose Value is a required non-null String, while SubItems stays
 * optional.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOPhoneNumber1(

    @SerializedName("Value") val value: String,
    @SerializedName("SubItems") val subItems: Av6RequestInfoRequestIOSubItems1? = null
)
