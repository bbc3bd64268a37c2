/*
 * Holds one position fix for Gson: timestamp, latitude, longitude and horizontal accuracy are
 * required, while altitude, speed, course and their accuracies are nullable.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null fields are left out of the JSON rather than written as null.
 */
@Keep
data class UpdateLocation(
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("horizontal_accuracy")
    val horizontalAccuracy: Float,
    @SerializedName("altitude")
    val altitude: Float?,
    @SerializedName("vertical_accuracy")
    val verticalAccuracy: Float?,
    @SerializedName("speed")
    val speed: Float?,
    @SerializedName("speed_accuracy")
    val speedAccuracy: Float?,
    @SerializedName("course")
    val course: Float?,
    @SerializedName("course_accuracy")
    val courseAccuracy: Float?
)
