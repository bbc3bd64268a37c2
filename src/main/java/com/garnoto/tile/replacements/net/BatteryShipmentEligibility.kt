/*
 * Eligibility payload inside the banner reply; bannerType is nullable, so Gson leaves it null when
 * that key is absent.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatteryShipmentEligibility(
    @SerializedName("isEligible")
    val isEligible: Boolean,
    @SerializedName("bannerType")
    val bannerType: BatteryShipmentBannerType?,
    @SerializedName("shippingAddressOptOut")
    val shippingAddressOptOut: Boolean = false
)
