/*
 * Gson maps the JSON keys Value, SubItems and Status to this delivery-service element. Only value
 * is declared non-nullable.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1DeliveryService(
        @SerializedName("Value")
        val value: String,
        @SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOAddressElements1SubItems3? = null,
        @SerializedName("Status")
        val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
)
