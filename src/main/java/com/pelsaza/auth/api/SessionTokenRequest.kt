/*
 * Body for the v2 sessions login, holding the token under the JSON key session_token.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SessionTokenRequest(
    @SerializedName("session_token")
    val sessionToken: String
)
