/*
 * Holds an asymmetric cipher factory and an account delegate, with no behavior of its own.
 */
package com.pelsaza.auth

import com.pelsaza.crypto.TileAsymmetricCipher

class TileLocationCipher(
    val tileAsymmetricCipherFactory: TileAsymmetricCipher.Factory,
    val tileAccountDelegate: TileAccountDelegate
)
