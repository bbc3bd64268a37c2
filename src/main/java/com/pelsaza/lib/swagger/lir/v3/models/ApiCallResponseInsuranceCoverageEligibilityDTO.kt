/*
 * Response envelope whose optional result is an InsuranceCoverageEligibilityDTO. The version,
 * revision, timestamp_ms and result_code fields are non-null numbers, and Gson reads each from the
 * JSON key named in its annotation.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ApiCallResponseInsuranceCoverageEligibilityDTO(

    @SerializedName("version")
    val version: Int,
    @SerializedName("revision")
    val revision: Int,
    @SerializedName("timestamp_ms")
    val timestampMs: Long,
    @SerializedName("result_code")
    val resultCode: Int,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("result")
    val result: InsuranceCoverageEligibilityDTO? = null
)
