package com.pelsaza.auth

import com.pelsaza.utils.kotlin.TileByteArray

import java.nio.ByteBuffer

/** An encrypted binary object. */
sealed class EncryptedPayload {

    /**
     * A version 1 binary payload. Contains AES-GCM encrypted elements. The public key and the
     * ciphertext are prefixed with a 16 bit length field.
     *
     * @param publicKey A NIST P-256R1 public key.
     */
    data class AesGcmP256r1(
        val publicKey: TileByteArray,
        val gcmTag: TileByteArray,
        val iv: TileByteArray,
        val ciphertext: TileByteArray) : EncryptedPayload()

    /**
     * A version 0 binary payload. Contains unencrypted data, prefixed with a 16 bit length field.
     */
    data class Unencrypted(val content: TileByteArray) : EncryptedPayload()

    companion object {
        /** Parse out the binary wrapper for an encrypted payload and decode the binary fields. */
        fun parse(binaryPackage: ByteArray): EncryptedPayload {
            // The first byte is the format version. Any value other than 0 or 1 throws
            // IllegalArgumentException.
            val buffer = ByteBuffer.wrap(binaryPackage)
            val version = buffer.get().toInt()

            return when (version) {
                1 -> {
                    // Wire order is public key, ciphertext, then a 16-byte tag and a 12-byte IV,
                    // unlike the constructor order. Truncated input throws
                    // BufferUnderflowException.
                    val publicKey = TileByteArray(buffer.readShortPrefixedBytes())
                    val ciphertext = TileByteArray(buffer.readShortPrefixedBytes())
                    val gcmTag = ByteArray(16).apply { buffer.get(this) }
                    val iv = ByteArray(12).apply { buffer.get(this) }
                    AesGcmP256r1(publicKey, TileByteArray(gcmTag), TileByteArray(iv), ciphertext)
                }
                0 -> Unencrypted(TileByteArray(buffer.readShortPrefixedBytes()))
                else -> throw IllegalArgumentException("Format not recognized")
            }
        }
    }
}
