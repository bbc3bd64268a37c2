/*
 * Gson maps the versioned API response envelope onto this class by JSON key; result holds the
 * eligibility entries and stays null when that key is absent.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ApiCallResponseWithInsuranceCoverageEligibilityDTO (

    @SerializedName("version")
    val version: Int,
    @SerializedName("revision")
    val revision: Int,
    @SerializedName("timestamp_ms")
    val timestampMs: Long,
    @SerializedName("result_code")
    val resultCode: Int,
    @SerializedName("result")
    val result: List<InsuranceCoverageEligibilityDTO>? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null

)
