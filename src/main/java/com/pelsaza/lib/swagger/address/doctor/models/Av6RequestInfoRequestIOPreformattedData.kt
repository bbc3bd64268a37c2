/*
 * Carries an address already split into printable lines, read and written by Gson under the
 * capitalized JSON keys. The multi-line parts are string lists, and the single-line parts are
 * plain strings.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an instance can be built with any subset of
 * these lines, or with none of them.
 */
data class Av6RequestInfoRequestIOPreformattedData(

    @SerializedName("PostalRecipientLines") val postalRecipientLines: List<String>? = null,
    @SerializedName("PostalDeliveryAddressLines") val postalDeliveryAddressLines: List<String>? = null,
    @SerializedName("PostalFormattedAddressLines") val postalFormattedAddressLines: List<String>? = null,
    @SerializedName("PostalLocalityLine") val postalLocalityLine: String? = null,
    @SerializedName("SingleAddressLine") val singleAddressLine: String? = null,
    @SerializedName("StreetWithNumber") val streetWithNumber: String? = null,
    @SerializedName("NumberAndSubBuilding") val numberAndSubBuilding: String? = null
)
