/*
 * Body for the key upload, carrying a public key, an encrypted private key and a validation code
 * under snake_case JSON names.
 */
package com.pelsaza.auth.api

import com.google.gson.annotations.SerializedName

class KeyPairRequest(
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("enc_private_key")
    val encryptedPrivateKey: String,
    @SerializedName("validation_code")
    val validationCode: String
)
