/*
 * Wraps a user's public and private keys as TileByteArray values with an optional expiry
 * timestamp, and bases equality, hashing and text form on those wrapped keys plus the expiry.
 */
package com.pelsaza.auth

import com.pelsaza.utils.kotlin.toTileByteArray

/** The public and private keys for a user. */
@Suppress("ArrayInDataClass")
class UserKeyPair(
    publicKey: ByteArray,
    privateKey: ByteArray,
    val expirationTimestamp: Long?
) {

    private val publicKey = publicKey.toTileByteArray()
    private val privateKey = privateKey.toTileByteArray()

    val publicKeyBytes = this.publicKey.bytes
    val privateKeyBytes = this.privateKey.bytes

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is UserKeyPair -> false
            // A differing key or expiry, including null against non-null, makes two pairs unequal.
            publicKey != other.publicKey || privateKey != other.privateKey || expirationTimestamp != other.expirationTimestamp -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Combines the fields as 31*(31*public+private)+expiry, with a null expiry counting as 0.
        return 31 * (31 * publicKey.hashCode() + privateKey.hashCode()) + (expirationTimestamp?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        return "UserKeyPair(" +
                "public=$publicKey, " +
                "private=$privateKey, " +
                "expirationTimestamp=$expirationTimestamp)"
    }

}
