package com.pelsaza.crypto.algorithm

import com.pelsaza.utils.kotlin.TileByteArray
import com.pelsaza.utils.kotlin.emptyTileByteArray
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * @param symmetricKey secret key used for AES GCM encryption
 * @param nonceLength  IV (nonce) length in bytes
 * @param tagLength  length in bytes of the tag (mac) used for authentication
 */
class AesGcmCipher(val symmetricKey: ByteArray, val nonceLength: Int = 12, val tagLength: Int = 16) {

    data class Ciphertext(
        val encryptedData: TileByteArray,
        val aad: TileByteArray,
        val iv: TileByteArray,
        val tag: TileByteArray
    )

    data class Plaintext(val unencryptedData: TileByteArray, val aad: TileByteArray = emptyTileByteArray())

    private var buffer: ByteArray? = null

    /**
     * Decrypt AES GCM encrypted data
     *
     * @param ciphertext encrypted data with authentication tag and authenticated data
     * @return decrypted data
     */
    fun decrypt(ciphertext: Ciphertext): Plaintext {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Key must be 16, 24 or 32 bytes, otherwise init throws.
        val key = SecretKeySpec(symmetricKey, "AES")
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(tagLength * 8, ciphertext.iv.bytes)
        )
        // AAD must be supplied before doFinal; an empty aad still takes part in the tag check.
        cipher.updateAAD(ciphertext.aad.bytes)

        return Plaintext(
            unencryptedData = TileByteArray(cipher.doFinal(ciphertext.encryptedData.bytes + ciphertext.tag.bytes)),
            aad = ciphertext.aad
        )
    }
}
