/*
 * Gson maps the JSON keys Value and Type here, and neither field is nullable or defaulted.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1Residue(
        @SerializedName("Value")
        val value: String,
        @SerializedName("Type")
        val type: String
)
