/*
 * Holds a number split into country code, local prefix and number, all optional strings mapped by
 * Gson.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOSubItems1(
    @SerializedName("CountryCode")
    val countryCode: String? = null,
    @SerializedName("LocalPrefix")
    val localPrefix: String? = null,
    @SerializedName("Number")
    val number: String? = null

)
