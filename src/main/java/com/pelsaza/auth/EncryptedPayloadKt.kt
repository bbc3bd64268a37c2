/*
 * Reads a 16-bit big-endian length, then exactly that many following bytes.
 */
package com.pelsaza.auth

import java.nio.ByteBuffer

fun ByteBuffer.readShortPrefixedBytes() =
        ByteArray(getShort().toInt()).also { get(it) }
