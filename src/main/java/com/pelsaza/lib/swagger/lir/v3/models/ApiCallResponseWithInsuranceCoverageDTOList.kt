/*
 * Envelope whose result is an array of InsuranceCoverageDTO.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode and toString treat result by array identity, so toString prints a
 * reference rather than the elements.
 */
data class ApiCallResponseWithInsuranceCoverageDTOList(
    @SerializedName("version")
    val version: Int,

    @SerializedName("revision")
    val revision: Int,

    @SerializedName("timestamp_ms")
    val timestampMs: Long,

    @SerializedName("result_code")
    val resultCode: Int,

    @SerializedName("result")
    val result: Array<InsuranceCoverageDTO>,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
