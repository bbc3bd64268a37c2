/*
 * Wraps one optional string, bound by Gson to the PostalAddressCode key; it is null by default.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificSRB(
    @SerializedName("PostalAddressCode")
    val postalAddressCode: String? = null
)
