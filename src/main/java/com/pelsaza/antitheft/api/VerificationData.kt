/*
 * Holds a verification transaction id and client token, both nullable strings, delivered inside
 * VerificationDataResponse.
 */
package com.pelsaza.antitheft.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Gson uses the snake_case SerializedName keys; the Moshi adapter uses transactionId and
 * clientToken.
 */
@JsonClass(generateAdapter = true)
@Keep
data class VerificationData(
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("client_token")
    val clientToken: String?
)
