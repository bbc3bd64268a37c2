/*
 * Holds the fields decoded from a versioned encrypted package; version 1 carries a user ID on top
 * of version 0's fields.
 */
package com.pelsaza.auth

import com.pelsaza.utils.kotlin.TileByteArray

sealed class BinaryPackage {
    data class Version0(
        val bcryptSalt: TileByteArray,
        val gcmTag: TileByteArray,
        val iv: TileByteArray,
        val ciphertext: TileByteArray
    ) : BinaryPackage()

    /**
     * The userId is combined with the password when deriving the key.
     */
    data class Version1(
        val bcryptSalt: TileByteArray,
        val userId: TileByteArray,
        val gcmTag: TileByteArray,
        val iv: TileByteArray,
        val ciphertext: TileByteArray
    ) : BinaryPackage()
}
