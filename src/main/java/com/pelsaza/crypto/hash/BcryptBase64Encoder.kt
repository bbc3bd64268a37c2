/*
 * Holds two lazily built character tables: the standard base64 alphabet in order, and a table led
 * by '.' and '/'.
 */
package com.pelsaza.crypto.hash

object BcryptBase64Encoder {
    val mimeBase64Table by lazy { ('A'..'Z').plus('a'..'z').plus('0'..'9').plus('+').plus('/').toCharArray() }

    val bcryptBase64Table by lazy { charArrayOf('.', '/').plus(('A'..'Z').toList()).plus(('a'..'z').toList()).plus(('0'..'9').toList()).plus('+').plus('/') }
}
