/*
 * Plain data holder for a server reply: version, revision, two timestamps and result code.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep

@Keep
data class PutBatteryReplacedAtResponse(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: String,
    val result_code: Int
)
