/*
 * Reply envelope that holds only the common status fields and no result payload.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep

@Keep
data class GenericTileServicesResponse(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: String,
    val result_code: Int
)
