/*
 * Mirrors a JSON error body, and Gson maps its keys onto these exact field names.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: String,
    val result_code: Int,
    val result: ErrorData
)
