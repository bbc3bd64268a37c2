/*
 * Decrypts messages sealed to this object's EC key pair. decrypt combines the stored private key
 * with the sender's ephemeral public key through ECDH to get a shared secret, uses that secret as
 * the AES-GCM key, and returns the recovered data with its associated data.
 */
package com.pelsaza.crypto

import com.pelsaza.crypto.algorithm.AesGcmCipher
import com.pelsaza.crypto.algorithm.Ecdh
import com.pelsaza.utils.kotlin.TileByteArray
import com.pelsaza.utils.kotlin.emptyTileByteArray
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement

/**
 *
 * Implementation of Asymmetric Cipher; implemented with ECDH. For the symmetric cipher (AES), we use AesGcmCipher.
 *
 */
class TileAsymmetricCipher(val keyPair: Ecdh.KeyPair) {
    private val curve = Ecdh.Secp256r1()


    @Throws(Exception::class)
    fun decrypt(encrypted: Encrypted): Decrypted {
        // The private key must be PKCS#8-encoded and the ephemeral public key X.509-encoded, or
        // the key factories below throw.
        val localPrivateKey: ByteArray = keyPair.`private`.bytes
        val remotePublicKey: ByteArray = encrypted.ephemeralPublicKey.bytes
        // Derive the shared secret from our private key and the sender's ephemeral public key
        val publicKey: PublicKey = KeyFactory.getInstance("ECDH", "BC").generatePublic(X509EncodedKeySpec(remotePublicKey))
        val privateKey: PrivateKey = KeyFactory.getInstance("ECDH", "BC").generatePrivate(PKCS8EncodedKeySpec(localPrivateKey))
        // The "BC" provider must be registered with the JVM, or getInstance throws.
        val keyAgreement = KeyAgreement.getInstance("ECDH", "BC")
        keyAgreement.init(privateKey)
        // One doPhase marked as the last phase completes a two-party agreement.
        keyAgreement.doPhase(publicKey, true)
        val secretKey: ByteArray = keyAgreement.generateSecret()
        // The raw shared secret is the AES key with no further derivation.
        val symmetricCipher = AesGcmCipher(secretKey)
        val cipherText = AesGcmCipher.Ciphertext(encrypted.encryptedData, encrypted.aad, encrypted.iv, encrypted.tag)
        // Throws if the GCM tag does not verify, so altered data or aad yield no plaintext.
        val plaintext = symmetricCipher.decrypt(cipherText)

        return Decrypted(plaintext.unencryptedData, plaintext.aad)
    }

    class Factory

    data class Encrypted(
        val ephemeralPublicKey: TileByteArray,
        val encryptedData: TileByteArray,
        val iv: TileByteArray,
        val tag: TileByteArray,
        val aad: TileByteArray = emptyTileByteArray()
    )

    data class Decrypted(
        val unencryptedData: TileByteArray,
        val aad: TileByteArray
    )
}
