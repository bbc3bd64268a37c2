/*
 * Gson-mapped user key pair holding a public key, an encrypted private key and an optional
 * expiration timestamp.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserKeyPairResponse(
        @SerializedName("public_key")
        val publicKey: String,
        @SerializedName("enc_private_key")
        val encryptedPrivateKey: String,
        @SerializedName("expiration_timestamp")
        val expirationTimestamp: Long?
)
