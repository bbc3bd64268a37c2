/*
 * Request body that Gson serializes as a single battery_replaced_at string field.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep

@Keep
data class PutBatteryReplaceAtData(
    val battery_replaced_at: String
)
