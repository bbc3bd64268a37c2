package com.pelsaza.crypto.hash

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps the caller's array itself, not a copy, so later changes to it show here.
 */
class Hmac(val key: ByteArray) {

    /** HMAC-SHA512 of the data under this key: 64 bytes. */
    fun hmacSha512(data: ByteArray): ByteArray = mac("HmacSHA512", data)

    /** HMAC-SHA256 of the data under this key: 32 bytes. */
    fun hmacSha256(data: ByteArray): ByteArray = mac("HmacSHA256", data)

    private fun mac(algorithm: String, data: ByteArray): ByteArray =
        Mac.getInstance(algorithm).run {
            init(SecretKeySpec(key, algorithm))
            doFinal(data)
        }
}
