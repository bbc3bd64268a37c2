/*
 * Request body for the auth challenge; Gson writes validationCode under the JSON key
 * validation_code.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthChallengeRequest(
    val email: String,
    @SerializedName("validation_code")
    val validationCode: String,
)
