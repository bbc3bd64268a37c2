/*
 * Response envelope whose required result maps string keys to lists of CoverageStatusDTO, unlike
 * the single-object variants. Only timestamp is optional, so it comes last with a null default.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ApiCallResponseWithCoverageStatusDTO(

    @SerializedName("version")
    val version: Int,
    @SerializedName("revision")
    val revision: Int,
    @SerializedName("timestamp_ms")
    val timestampMs: Long,
    @SerializedName("result_code")
    val resultCode: Int,
    @SerializedName("result")
    val result: Map<String, List<CoverageStatusDTO>>,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
