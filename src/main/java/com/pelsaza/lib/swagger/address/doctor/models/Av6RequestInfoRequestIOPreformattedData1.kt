/*
 * Holds the same seven preformatted address parts under the same JSON keys as the plain-string
 * version. Here each line is an Av6RequestInfoRequestIOPreformattedData1SingleAddressLine object
 * instead of a String, including every element of the three line lists.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are nullable and default to null, so callers set only the lines they have.
 */
data class Av6RequestInfoRequestIOPreformattedData1(

    @SerializedName("SingleAddressLine") val singleAddressLine: Av6RequestInfoRequestIOPreformattedData1SingleAddressLine? = null,
    @SerializedName("PostalRecipientLines") val postalRecipientLines: List<Av6RequestInfoRequestIOPreformattedData1SingleAddressLine>? = null,
    @SerializedName("PostalDeliveryAddressLines") val postalDeliveryAddressLines: List<Av6RequestInfoRequestIOPreformattedData1SingleAddressLine>? = null,
    @SerializedName("PostalFormattedAddressLines") val postalFormattedAddressLines: List<Av6RequestInfoRequestIOPreformattedData1SingleAddressLine>? = null,
    @SerializedName("PostalLocalityLine") val postalLocalityLine: Av6RequestInfoRequestIOPreformattedData1SingleAddressLine? = null,
    @SerializedName("StreetWithNumber") val streetWithNumber: Av6RequestInfoRequestIOPreformattedData1SingleAddressLine? = null,
    @SerializedName("NumberAndSubBuilding") val numberAndSubBuilding: Av6RequestInfoRequestIOPreformattedData1SingleAddressLine? = null
)
