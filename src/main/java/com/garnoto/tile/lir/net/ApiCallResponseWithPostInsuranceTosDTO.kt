/*
 * Gson response envelope with the same metadata fields as the GET variant. Here result is a
 * nullable String instead of a list.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing this class, which is reached only through Gson reflection.
 */
@Keep
data class ApiCallResponseWithPostInsuranceTosDTO(

    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("revision")
    val revision: Int? = null,
    @SerializedName("timestamp_ms")
    val timestampMs: Long? = null,
    @SerializedName("result_code")
    val resultCode: Int? = null,

    @SerializedName("result")
    val result: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,
)
