/*
 * Holds three nullable strings that Gson binds to JSON keys; the annotations, not the differently
 * cased Kotlin names, decide each key.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificESP (

    @SerializedName("INEProvinceCode") val inEProvinceCode: String? = null,

    @SerializedName("INEMunicipalityCode") val inEMunicipalityCode: String? = null,

    @SerializedName("INEStreetCode") val inEStreetCode: String? = null

)
