/*
 * Gson model of one advertiser's MAC address, signal strength and two nullable payload strings,
 * mapped to snake_case JSON names.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisedServiceData(
    @SerializedName("mac_address")
    val macAddress: String,
    @SerializedName("rssi")
    val rssi: Float,
    @SerializedName("payload_service_data")
    val serviceData: String?,
    @SerializedName("payload_tx_power_level")
    val txPowerLevel: String?
)
