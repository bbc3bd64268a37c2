/*
 * Hash lookup result: the base64 hash is declared non-null, while the password reset key and user
 * key pair may be absent and read as null.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HashResponse(
    @SerializedName("hash_base64")
    val hash: String,
    @SerializedName("password_reset_key")
    val passwordResetKey: String?,
    @SerializedName("user_key_pair")
    val userKeyPair: UserKeyPairResponse?,
)
