/*
 * Carries the two optional AUT enrichment strings, each mapped by Gson to the JSON key in its
 * annotation.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificAUT(
    @SerializedName("PostalAddressCode")
    val postalAddressCode: String? = null,

    @SerializedName("PostalAddressCodeID")
    val postalAddressCodeID: String? = null
)
