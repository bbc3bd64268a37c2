/*
 * Hex encoding for byte arrays.
 */
package com.pelsaza.utils

/**
 * %02x formats a Byte's unsigned bits, so -1 becomes "ff" and 10 becomes "0a".
 */
fun ByteArray.encodeHex(): String = joinToString(separator = "") { byte ->
    String.format("%02x", byte)
}
