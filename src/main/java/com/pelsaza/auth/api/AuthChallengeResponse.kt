/*
 * Auth challenge result: a public key plus an encrypted private key and session token, read from
 * snake_case JSON keys; @Keep preserves the field names for Gson.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthChallengeResponse(
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("enc_private_key")
    val encryptedPrivateKey: String,
    @SerializedName("enc_session_token")
    val encryptedSessionToken: String
)
