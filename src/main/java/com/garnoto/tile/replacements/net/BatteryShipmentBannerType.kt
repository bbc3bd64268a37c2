/*
 * Banner variants the eligibility reply can name, which Gson matches by their exact uppercase
 * strings.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class BatteryShipmentBannerType {
    @SerializedName("PREMIUM")
    PREMIUM,
    @SerializedName("PISMO")
    PISMO
}
