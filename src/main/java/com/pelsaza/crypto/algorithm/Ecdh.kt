package com.pelsaza.crypto.algorithm

import com.pelsaza.utils.kotlin.TileByteArray

/**
 * Elliptic Curve Diffie-Hellman (ECDH)
 * @property curveName name of the specific curve of each instance
 */
sealed class Ecdh(
    protected val curveName: String
) {
    /**
     * The name is passed as is; secp256r1 is the NIST P-256 curve.
     */
    class Secp256r1 : Ecdh("secp256r1")

    /**
     * ECDH key pair.
     */
    data class KeyPair(
        val `public`: TileByteArray,
        val `private`: TileByteArray
    ) {
        /**
         * Wraps raw arrays in TileByteArray for callers holding plain ByteArrays.
         */
        constructor(`public`: ByteArray, `private`: ByteArray) :
                this(TileByteArray(`public`), TileByteArray(`private`))
    }
}
