/*
 * Holds one optional string that Gson reads from and writes to the JSON key PostalCodeExtension.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificCHE (

    @SerializedName("PostalCodeExtension") val postalCodeExtension: String? = null

)
