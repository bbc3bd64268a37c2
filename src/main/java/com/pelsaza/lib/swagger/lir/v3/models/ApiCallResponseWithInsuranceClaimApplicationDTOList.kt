/*
 * Envelope whose result is an array of InsuranceClaimApplicationDTO.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * Because result is an array, the generated equals and hashCode compare it by identity, not by
 * element contents.
 */
data class ApiCallResponseWithInsuranceClaimApplicationDTOList(
    @SerializedName("version")
    val version: Int,

    @SerializedName("revision")
    val revision: Int,

    @SerializedName("timestamp_ms")
    val timestampMs: Long,

    @SerializedName("result_code")
    val resultCode: Int,

    @SerializedName("result")
    val result: Array<InsuranceClaimApplicationDTO>,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
