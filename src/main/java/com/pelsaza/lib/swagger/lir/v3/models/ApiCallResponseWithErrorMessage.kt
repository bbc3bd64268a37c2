/*
 * Gson maps each JSON key named in @SerializedName to a property of this response envelope, whose
 * result holds a Message.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * Only timestamp may be left out when building it, and it then defaults to null.
 */
data class ApiCallResponseWithErrorMessage(
    @SerializedName("version")
    val version: Int,

    @SerializedName("revision")
    val revision: Int,

    @SerializedName("timestamp_ms")
    val timestampMs: Long,

    @SerializedName("result_code")
    val resultCode: Int,

    @SerializedName("result")
    val result: Message,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
