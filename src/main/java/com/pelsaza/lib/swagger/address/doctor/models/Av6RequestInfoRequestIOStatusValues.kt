/*
 * Describes the status of one result through Gson-mapped fields, all nullable and null when their
 * key is absent.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOStatusValues(
    @SerializedName("AddressType")
    val addressType: String? = null,
    @SerializedName("ResultGroup")
    val resultGroup: String? = null,
    @SerializedName("LanguageISO3")
    val languageISO3: String? = null,
    @SerializedName("UsedVerificationLevel")
    val usedVerificationLevel: String? = null,
    @SerializedName("MatchPercentage")
    val matchPercentage: String? = null,
    @SerializedName("Script")
    val script: String? = null,
    @SerializedName("AddressCount")
    val addressCount: String? = null,
    @SerializedName("ResultQuality")
    val resultQuality: Int? = null
)
