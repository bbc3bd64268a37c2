/*
 * Envelope whose result holds one InsuranceCoverageDTO, under the same version, revision, timing
 * and result code keys as the other envelopes.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * timestamp alone defaults to null.
 */
data class ApiCallResponseWithInsuranceCoverageDTO(
    @SerializedName("version")
    val version: Int,

    @SerializedName("revision")
    val revision: Int,

    @SerializedName("timestamp_ms")
    val timestampMs: Long,

    @SerializedName("result_code")
    val resultCode: Int,

    @SerializedName("result")
    val result: InsuranceCoverageDTO,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
