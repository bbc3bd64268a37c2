/*
 * Gson maps the JSON keys Value, SubItems and Status to a house-number element. Value is a
 * required String, and the other two default to null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1HouseNumber(
        @SerializedName("Value")
        val value: String,
        @SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOAddressElements1SubItems2? = null,
        @SerializedName("Status")
        val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
)
