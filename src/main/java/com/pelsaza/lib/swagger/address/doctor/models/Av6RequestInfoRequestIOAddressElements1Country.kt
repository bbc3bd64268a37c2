/*
 * Gson maps the JSON keys Code and Name to these fields, and either may be null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1Country(
        @SerializedName("Code")
        val code: String? = null,
        @SerializedName("Name")
        val name: String? = null
)
