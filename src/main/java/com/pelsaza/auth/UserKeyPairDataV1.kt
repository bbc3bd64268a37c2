package com.pelsaza.auth

import androidx.annotation.Keep
import java.util.Base64

/**
 * Version 1 of the user key pair data; both keys are held as Base64 strings.
 * The expiration timestamp may be null.
 */
@Keep
internal data class UserKeyPairDataV1(
        val publicKey: String,
        val privateKey: String,
        val expirationTimestamp: Long?
) {

    /**
     * Encodes both arrays with the standard (not URL-safe) Base64 alphabet, which the getters
     * below decode.
     */
    constructor(
            publicBytes: ByteArray,
            privateBytes: ByteArray,
            expirationTimestamp: Long?
    ) : this(
            Base64.getEncoder().encodeToString(publicBytes),
            Base64.getEncoder().encodeToString(privateBytes),
            expirationTimestamp
    )

    fun getPrivateBytes(): ByteArray {
        // Throws IllegalArgumentException if the stored string is not valid standard Base64.
        return Base64.getDecoder().decode(privateKey)
    }

    fun getPublicBytes(): ByteArray {
        return Base64.getDecoder().decode(publicKey)
    }

}
