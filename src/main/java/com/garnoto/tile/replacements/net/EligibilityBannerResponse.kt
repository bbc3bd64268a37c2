/*
 * Banner reply envelope whose result field holds the parsed BatteryShipmentEligibility.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep

@Keep
data class EligibilityBannerResponse(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: String,
    val result_code: Int,
    val result: BatteryShipmentEligibility
)
