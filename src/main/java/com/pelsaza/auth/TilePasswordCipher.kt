package com.pelsaza.auth

import com.pelsaza.crypto.algorithm.AesGcmCipher
import com.pelsaza.crypto.hash.Bcrypt
import com.pelsaza.crypto.hash.BcryptBase64Encoder
import com.pelsaza.crypto.hash.Hmac
import com.pelsaza.utils.base64Decode
import com.pelsaza.utils.base64Encode
import com.pelsaza.utils.kotlin.TileByteArray
import com.pelsaza.utils.kotlin.tileByteArrayOf
import com.pelsaza.utils.kotlin.toTileByteArray

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Decrypts tokens based on passwords and a shared secret. Deals with only a single
 * user account at a time. Variable-length binary fields are prefixed with a 16 bit length field.
 */
class TilePasswordCipher(
    private val password: String? = null,
    private val bcryptSalt: String? = null,
    hmacKey: ByteArray
) {
    private val hmac = Hmac(hmacKey)


    class Factory

    /** The key and its corresponding bcrypt salt. */
    data class SymmetricKey(val key: TileByteArray, val bcryptSalt: String)

    /** Parse a transmitted packet according to the binary specification and attempt decryption. */
    fun decrypt(binaryPackage: ByteArray): ByteArray {
        val buffer = ByteBuffer.wrap(binaryPackage)
        val version = buffer.get().toInt()

        /**
         * Version 0 is salt, ciphertext, a 16-byte tag and a 12-byte IV. Version 1 puts a userId
         * after the salt. A short buffer throws BufferUnderflowException.
         */
        val parsedPackage = when (version) {
            0 -> {
                val bcryptSalt = TileByteArray(buffer.readShortPrefixedBytes())
                val ciphertext = TileByteArray(buffer.readShortPrefixedBytes())
                val gcmTag = ByteArray(16).apply { buffer.get(this) }
                val iv = ByteArray(12).apply { buffer.get(this) }
                BinaryPackage.Version0(bcryptSalt, TileByteArray(gcmTag), TileByteArray(iv), ciphertext)
            }
            1 -> {
                val bcryptSalt = TileByteArray(buffer.readShortPrefixedBytes())
                val userId = TileByteArray(buffer.readShortPrefixedBytes())
                val ciphertext = TileByteArray(buffer.readShortPrefixedBytes())
                val gcmTag = ByteArray(16).apply { buffer.get(this) }
                val iv = ByteArray(12).apply { buffer.get(this) }
                BinaryPackage.Version1(bcryptSalt, userId, TileByteArray(gcmTag), TileByteArray(iv), ciphertext)
            }
            else -> throw IllegalArgumentException("Format not recognized")
        }
        val decryptedTokenBytes = when (parsedPackage) {
            is BinaryPackage.Version0 -> {
                // Version 0 has no user ID, so a $2y salt fails here with "User ID not provided"
                // unless a bcryptSalt was given to the constructor.
                val symmetricKey = deriveSymmetricKey(parsedPackage.bcryptSalt.asString(), null)
                val aesCipher = AesGcmCipher(symmetricKey.key.bytes)
                // Empty associated data; tag and IV come from the package.
                aesCipher.decrypt(AesGcmCipher.Ciphertext(parsedPackage.ciphertext, tileByteArrayOf(), parsedPackage.iv, parsedPackage.gcmTag)).unencryptedData.bytes
            }
            is BinaryPackage.Version1 -> {
                val symmetricKey = deriveSymmetricKey(
                    parsedPackage.bcryptSalt.asString(),
                    parsedPackage.userId.asString()
                )
                val aesCipher = AesGcmCipher(symmetricKey.key.bytes)
                aesCipher.decrypt(AesGcmCipher.Ciphertext(parsedPackage.ciphertext, tileByteArrayOf(), parsedPackage.iv, parsedPackage.gcmTag)).unencryptedData.bytes
            }
            else -> {
                ByteArray(0)
            }
        }

        return decryptedTokenBytes
    }

    /**
     * Creates a 256 bit symmetric key.
     *
     * @param userId the ID of the user whose password you want to decrypt
     * @param rawBcryptSalt the raw bcrypt hash, starting with $2y$, or an existing salt
     */
    fun deriveSymmetricKey(rawBcryptSalt: String?, userId: String?): SymmetricKey {
        // A bcryptSalt given to the constructor is used as the full bcrypt hash, so password,
        // rawBcryptSalt and userId are ignored; otherwise password must be non-null or
        // requireNotNull throws.
        val bcryptHash = bcryptSalt ?: requireNotNull(password).let { password ->
            // For $2y hashes, pre-hash the user ID and password with MD5.
            val passwordBytes = if (rawBcryptSalt != null && rawBcryptSalt.startsWith("\$2y")) {
                // A $2y salt needs a non-blank userId. The 16-byte MD5 of userId followed by
                // password then replaces the plain password bytes.
                if (!userId.isNullOrBlank()) {
                    "$userId$password".toByteArray().let {
                        try {
                            MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            throw IllegalStateException("Unexpected failure, should never happened", e)
                        }.apply { update(it) }.digest()
                    }
                } else {
                    throw IllegalArgumentException("User ID not provided")
                }
            } else {
                password.toByteArray()
            }

            // The same hmac key pre-hashes the password with SHA-512 here and derives the key with
            // SHA-256 below. Base64 gives bcrypt a text password.
            val base64Password = base64Encode(hmac.hmacSha512(passwordBytes))
            // With no rawBcryptSalt a new salt is made. The returned bcryptSalt is then needed to
            // derive the same key again.
            rawBcryptSalt?.let { Bcrypt.hashPassword(base64Password, it) }
                ?: Bcrypt.hashPasswordWithNewSalt(base64Password)
        }

        // Keep only the hash itself, dropping the first 29 chars (cost, salt):
        val bcryptHashBytes = bcryptHash.substring(bcryptHash.length - 31, bcryptHash.length)
            .map { BcryptBase64Encoder.mimeBase64Table[BcryptBase64Encoder.bcryptBase64Table.indexOf(it)] }
            .joinToString(separator = "")
            .let { base64Decode(it) }
        // The 31 trailing bcrypt chars are remapped from the bcrypt alphabet to the MIME alphabet
        // before decoding. HMAC-SHA256 yields the 32-byte (256 bit) key.
        val key = hmac.hmacSha256(bcryptHashBytes).toTileByteArray()
        // For a standard 60-char hash this keeps the first 29 chars (version, cost and salt),
        // which can be passed back as rawBcryptSalt.
        val prefix = bcryptHash.substring(0, bcryptHash.length - 31)
        return SymmetricKey(key, prefix)
    }
}
