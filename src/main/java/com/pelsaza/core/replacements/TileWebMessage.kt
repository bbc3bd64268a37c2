/*
 * Message types that Gson matches by their SerializedName strings, for example lir_edit_completed
 * to LirEditCompleted and unknown to Unknown.
 */
package com.pelsaza.core.replacements

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TileWebMessage {
    @SerializedName("battery_shipment_address_saved")
    BatteryShipmentAddressSaved,

    @SerializedName("lir_registration_completed")
    LirRegistrationCompleted,

    @SerializedName("lir_edit_completed")
    LirEditCompleted,

    @SerializedName("unknown")
    Unknown,
}
