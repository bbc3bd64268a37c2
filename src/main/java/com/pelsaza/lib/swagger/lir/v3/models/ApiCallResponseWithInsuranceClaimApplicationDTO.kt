/*
 * Same envelope layout and JSON keys, but result carries one InsuranceClaimApplicationDTO.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * timestampMs is a Long, so values above Int's maximum of 2,147,483,647 still fit.
 */
data class ApiCallResponseWithInsuranceClaimApplicationDTO(
    @SerializedName("version")
    val version: Int,

    @SerializedName("revision")
    val revision: Int,

    @SerializedName("timestamp_ms")
    val timestampMs: Long,

    @SerializedName("result_code")
    val resultCode: Int,

    @SerializedName("result")
    val result: InsuranceClaimApplicationDTO,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
