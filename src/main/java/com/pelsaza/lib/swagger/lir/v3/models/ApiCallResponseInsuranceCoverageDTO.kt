/*
 * Holds the same envelope shape around an InsuranceCoverageDTO. The numeric fields must be given,
 * while the string timestamp and the result default to null when omitted in a Kotlin constructor
 * call.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ApiCallResponseInsuranceCoverageDTO(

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
    val result: InsuranceCoverageDTO? = null
)
