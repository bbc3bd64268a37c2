/*
 * Carries four nullable strings that Gson binds by their annotated JSON keys, and data class
 * equality compares all four by value.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificDEU (

    @SerializedName("LocalityID") val localityID: String? = null,

    @SerializedName("StreetID") val streetID: String? = null,

    @SerializedName("AGS") val AGS: String? = null,

    @SerializedName("StreetCode") val streetCode: String? = null

)
