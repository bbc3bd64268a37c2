/*
 * Holds optional Boolean flags, plus one delimiter string, that Gson maps to the capitalized JSON
 * keys given in each @SerializedName annotation.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a caller sets only the flags it wants; under Gson's default
 * settings, null properties are left out of the serialized JSON.
 */
data class Av6RequestInfoRequestParametersOutputDetailPreformattedData(
    @SerializedName("PostalFormattedAddressLines")
    val postalFormattedAddressLines: Boolean? = null,
    @SerializedName("PostalDeliveryAddressLines")
    val postalDeliveryAddressLines: Boolean? = null,
    @SerializedName("PostalRecipientLines")
    val postalRecipientLines: Boolean? = null,
    @SerializedName("PostalLocalityLine")
    val postalLocalityLine: Boolean? = null,
    @SerializedName("StreetWithNumber")
    val streetWithNumber: Boolean? = null,
    @SerializedName("NumberAndSubBuilding")
    val numberAndSubBuilding: Boolean? = null,
    @SerializedName("SingleAddressLine")
    val singleAddressLine: Boolean? = null,
    /**
     * Delimiter used when an address is returned as a single line.
     */
    @SerializedName("SingleAddressLineDelimiter")
    val singleAddressLineDelimiter: String? = null
)
