/*
 * Holds one location fix from the server, with Gson mapping snake_case keys onto the timestamp,
 * accuracy and nullable client name.
 */
package com.garnoto.tile.locationhistory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationResult(
    @SerializedName("location_timestamp") val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("horizontal_accuracy") val horizontalAccuracy: Float,
    @SerializedName("client_name") val clientName: String?
)
