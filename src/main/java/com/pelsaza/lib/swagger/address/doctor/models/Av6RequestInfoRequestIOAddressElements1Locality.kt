/*
 * Gson maps the JSON keys Value, SubItems and Status to a locality element. SubItems uses its own
 * numbered type, and Status reuses the organization status type.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1Locality(
        @SerializedName("Value")
        val value: String,
        @SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOAddressElements1SubItems5? = null,
        @SerializedName("Status")
        val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
)
