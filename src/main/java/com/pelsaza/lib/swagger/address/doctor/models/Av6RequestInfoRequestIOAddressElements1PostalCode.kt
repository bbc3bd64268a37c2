/*
 * Gson maps the JSON keys Value, SubItems and Status to a postal-code element. SubItems and Status
 * are optional and default to null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1PostalCode(
        @SerializedName("Value")
        val value: String,
        @SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOAddressElements1SubItems6? = null,
        @SerializedName("Status")
        val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
)
