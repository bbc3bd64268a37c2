/*
 * Holds a postal address as the Gson body that the battery shipment calls send and receive,
 * mapping properties to snake_case JSON keys.
 */
package com.pelsaza.lib.swagger.shipping.v1.models

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null, so a key missing from the JSON stays null.
 */
data class Address(
        @SerializedName("first_name") val firstName: String? = null, 
        @SerializedName("last_name") val lastName: String? = null, 
        @SerializedName("address_line_1") val addressLine1: String? = null, 
        @SerializedName("address_line_2") val addressLine2: String? = null, 
        @SerializedName("city") val city: String? = null, 
        @SerializedName("state_code") val stateCode: String? = null, 
        @SerializedName("country_code") val countryCode: String? = null, 
        @SerializedName("zip_code") val zipCode: String? = null
)
