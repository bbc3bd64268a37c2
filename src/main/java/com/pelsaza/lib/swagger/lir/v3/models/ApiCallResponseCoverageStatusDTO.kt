/*
 * Models an API response envelope carrying one CoverageStatusDTO. Gson binds each property to the
 * snake_case JSON key in its annotation, and timestamp and result are nullable.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ApiCallResponseCoverageStatusDTO(
    @SerializedName(value = "version")
    val version: Int,
    @SerializedName(value = "revision")
    val revision: Int,
    @SerializedName(value = "timestamp_ms")
    val timestampMs: Long,
    @SerializedName(value = "result_code")
    val resultCode: Int,
    @SerializedName(value = "timestamp")
    val timestamp: String? = null,
    @SerializedName(value = "result")
    val result: CoverageStatusDTO? = null
)
