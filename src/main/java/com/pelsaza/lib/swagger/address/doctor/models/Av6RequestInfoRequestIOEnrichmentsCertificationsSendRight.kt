/*
 * Holds one group of address fields that Gson reads from or writes to JSON, with each JSON key
 * mapped by its SerializedName to a nullable String property.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null instead of causing an
 * error. Because all parameters have defaults, Kotlin also provides a no-argument constructor.
 * Values are kept as raw strings, and nothing here parses or checks them.
 */
data class Av6RequestInfoRequestIOEnrichmentsCertificationsSendRight (

    @SerializedName("AddressType")
    val addressType: kotlin.String? = null,

    @SerializedName("SOARecordIgnored")
    val soARecordIgnored: kotlin.String? = null,

    @SerializedName("DeliveryPointID")
    val deliveryPointID: kotlin.String? = null,

    @SerializedName("DeliveryServiceType")
    val deliveryServiceType: kotlin.String? = null,

    @SerializedName("DeliveryServiceNumber")
    val deliveryServiceNumber: kotlin.String? = null,

    @SerializedName("DeliveryServiceLocality")
    val deliveryServiceLocality: kotlin.String? = null,

    @SerializedName("HouseNumber")
    val houseNumber: kotlin.String? = null,

    @SerializedName("HouseNumberAlpha")
    val houseNumberAlpha: kotlin.String? = null,

    @SerializedName("RdNumber")
    val rdNumber: kotlin.String? = null,

    @SerializedName("Hygiene")
    val hygiene: kotlin.String? = null,

    @SerializedName("ValidityCode")
    val validityCode: kotlin.String? = null

)
