/*
 * Gson-mapped reply envelope; @Keep stops shrinking from renaming fields, so the JSON keys still
 * match.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthenticationCode(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: String,
    val result_code: Int,
    @SerializedName("result") val authorizationCode: String
)
