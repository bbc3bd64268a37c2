/*
 * Gson response envelope whose result is a list of TosOptInDto. The version, revision, timestamp
 * and result-code fields are nullable and may be absent; result is declared non-null.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this by reflection, so the JSON key in each SerializedName decides which field is
 * read, not the Kotlin property name.
 */
@Keep
data class ApiCallResponseWithGetInsuranceTosDTO(

    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("revision")
    val revision: Int? = null,
    @SerializedName("timestamp_ms")
    val timestampMs: Long? = null,
    @SerializedName("result_code")
    val resultCode: Int? = null,

    @SerializedName("result")
    val result: List<TosOptInDto>,
    @SerializedName("timestamp")
    val timestamp: String? = null,
)
