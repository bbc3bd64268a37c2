/*
 * Holds the anti-theft flag and verification status, both nullable, used as a request body and
 * inside AntiTheftStatusResponse.
 */
package com.pelsaza.antitheft.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Gson reads the snake_case SerializedName keys, while the Moshi adapter uses the property names
 * isEnabled and verificationStatus.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AntiTheftStatus(
    @SerializedName("anti_theft_enabled")
    val isEnabled: Boolean?,
    @SerializedName("verification_status")
    val verificationStatus: String?
)
