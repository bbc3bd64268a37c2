/*
 * Gson maps three optional string values to the keys GMINACode, LocalityTerytID and StreetTerytID;
 * any of them may be null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificPOL(
    @SerializedName("GMINACode")
    val gmINACode: String? = null,
    @SerializedName("LocalityTerytID")
    val localityTerytID: String? = null,
    @SerializedName("StreetTerytID")
    val streetTerytID: String? = null
)
