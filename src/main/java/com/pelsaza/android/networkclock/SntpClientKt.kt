/*
 * Holds the SNTP host list and big-endian unsigned 32-bit helpers: readUInt32 masks each byte to
 * 0–255 before shifting so sign bits don't spread, and writeUInt32 keeps only the low 32 bits.
 */
@file:JvmName("SntpClientKt")

package com.pelsaza.android.networkclock

val hostAddresses = listOf(
  "time.google.com",
  "time.cloudflare.com",
  "time.apple.com",
  "time.facebook.com",
)

fun readUInt32(idx: Int, buff: ByteArray): Long =
  buff[idx].toLong().and(0xffL).shl(24)
    .plus(buff[idx + 1].toLong().and(0xffL).shl(16))
    .plus(buff[idx + 2].toLong().and(0xffL).shl(8))
    .plus(buff[idx + 3].toLong().and(0xffL).shl(0))

fun writeUInt32(value: Long, idx: Int, buff: ByteArray) {
  buff[idx] = value.shr(24).toByte()
  buff[idx + 1] = value.shr(16).toByte()
  buff[idx + 2] = value.shr(8).toByte()
  buff[idx + 3] = value.shr(0).toByte()
}
