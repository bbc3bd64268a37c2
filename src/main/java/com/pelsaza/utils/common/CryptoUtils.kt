package com.pelsaza.utils.common

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Hashes, signatures and random bytes.
 */
object CryptoUtils {

    /** One shared generator for keys, nonces and salts. */
    @JvmField
    val secureRandom: SecureRandom = SecureRandom()

    @JvmStatic
    fun generateRandomBytes(size: Int): ByteArray = ByteArray(size).also { secureRandom.nextBytes(it) }

    /** The MD5 digest of the bytes as lowercase hex; "" when MD5 is unavailable. */
    @JvmStatic
    fun md5Hex(bytes: ByteArray): String =
        try {
            BytesUtils.bytesToHex(MessageDigest.getInstance("MD5").digest(bytes)).lowercase()
        } catch (e: Exception) {
            ""
        }

    /**
     * HMAC-SHA1 of the data with the key, as the URL signing of the static maps images needs.
     */
    @JvmStatic
    fun sign(key: ByteArray, data: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        return mac.doFinal(data)
    }

    /** A short deterministic id of the text: the same text always gives the same hash. */
    @JvmStatic
    fun generateSimpleHash(text: String): String = md5Hex(text.toByteArray(Charsets.UTF_8))
    /**
     * The device MAC over the parts, in order, under the key: 32 bytes, which covers the 4-, 16-
     * and 24-byte slices the TOA crypto takes from it.
     *
     * Stand-in value: the device's MAC algorithm is not in the code, and the device is not rebuilt
     * here. This is HMAC-SHA256 over the concatenated parts.
     */
    @JvmStatic
    fun computeMac(key: ByteArray, vararg parts: ByteArray): ByteArray = hmacSha256(key, *parts)

    /**
     * The hash that derives per-tile keys (such as the trigger hash key) from the tile's auth key
     * and the given parts: 32 bytes, of which callers keep the first 16.
     *
     * Stand-in value: the device's key derivation is not in the code, and the device is not
     * rebuilt here. This is HMAC-SHA256 under the auth key over the concatenated parts.
     */
    @JvmStatic
    fun tileHash(key: ByteArray, vararg parts: ByteArray): ByteArray = hmacSha256(key, *parts)

    /**
     * The authentication responses for an app random and a tile random under the tile's auth
     * key: first is the app's 4-byte response (sresA), second the 4-byte response the tile must
     * have sent (sresT).
     *
     * Stand-in value: the device's response algorithm is not in the code, and the device is not
     * rebuilt here. Both are slices of HMAC-SHA256(key, randA + randT): bytes 0-3 and 4-7.
     */
    @JvmStatic
    fun computeSres(key: ByteArray, randA: ByteArray, randT: ByteArray): Pair<ByteArray, ByteArray> {
        val mac = hmacSha256(key, randA, randT)
        return Pair(mac.copyOfRange(0, 4), mac.copyOfRange(4, 8))
    }

    /**
     * Decrypts a device payload: first is the plaintext, second the 4-byte MAC the payload must
     * carry to be genuine.
     *
     * Stand-in value: the device's payload cipher is not in the code, and the device is not rebuilt
     * here. The key is stretched to AES-256 with SHA-256, the counter block is the first 16 bytes
     * of SHA-256(nonce), the plaintext is AES-CTR of the ciphertext, and the MAC is the first 4
     * bytes of HMAC-SHA256(key, nonce + ciphertext).
     */
    @JvmStatic
    fun decrypt(key: ByteArray, nonce: ByteArray, cipherText: ByteArray): android.util.Pair<ByteArray, ByteArray> {
        val sha256 = MessageDigest.getInstance("SHA-256")
        val aesKey = SecretKeySpec(sha256.digest(key), "AES")
        val counter = IvParameterSpec(MessageDigest.getInstance("SHA-256").digest(nonce).copyOfRange(0, 16))
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, aesKey, counter)
        val plainText = cipher.doFinal(cipherText)
        val mac = hmacSha256(key, nonce, cipherText).copyOfRange(0, 4)
        return android.util.Pair(plainText, mac)
    }

    private fun hmacSha256(key: ByteArray, vararg parts: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        parts.forEach { mac.update(it) }
        return mac.doFinal()
    }
}
