/*
 * Wraps an InsuranceClaimApplicationDTO result in a response envelope of version, revision,
 * millisecond timestamp and result code. Gson maps each field by its SerializedName key.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ApiCallResponseInsuranceClaimApplicationDTO(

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
    val result: InsuranceClaimApplicationDTO? = null
)
