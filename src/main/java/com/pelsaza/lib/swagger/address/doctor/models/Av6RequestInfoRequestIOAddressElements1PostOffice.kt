/*
 * Gson maps the JSON keys Value, SubItems and Status to a post-office element. Only value has no
 * null default in the constructor.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1PostOffice(
        @SerializedName("Value")
        val value: String,
        @SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOAddressElements1SubItems4? = null,
        @SerializedName("Status")
        val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
)
