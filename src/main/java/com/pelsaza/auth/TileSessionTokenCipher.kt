/*
 * Cipher class with no members, whose nested Factory only stores an asymmetric cipher factory.
 */
package com.pelsaza.auth

import com.pelsaza.crypto.TileAsymmetricCipher

class TileSessionTokenCipher {
    class Factory(val tileAsymmetricCipherFactory: TileAsymmetricCipher.Factory)
}
