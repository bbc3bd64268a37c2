/*
 * Gson model of the batch post response, carrying a version, revision, timestamp string, numeric
 * result code and a map of string lists.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatchLocationUpdateResult(
    @SerializedName("version") val version: Int,
    @SerializedName("revision") val revision: Int,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("result_code") val resultCode: Int,
    @SerializedName("result") val result: Map<String, List<String>>
)
