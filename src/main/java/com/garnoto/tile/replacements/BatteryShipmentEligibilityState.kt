/*
 * Pairs a battery shipment eligibility result with a millisecond timestamp.
 */
package com.garnoto.tile.replacements

import com.garnoto.tile.replacements.net.BatteryShipmentEligibility

data class BatteryShipmentEligibilityState(
    val result: BatteryShipmentEligibility,
    val timestampMs: Long,
)
