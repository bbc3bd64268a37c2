/*
 * Converts between byte arrays and lowercase hex text, UTF-8 strings, little-endian numbers and
 * bit ranges within one byte. Many public functions only forward to a worker: bytesToHex for hex
 * and ids, hexToBytes for parsing, bytesToInt and toLong for reading numbers, and getBits and
 * setBits for bit ranges. Number writers use ByteBuffer in little-endian order and the readers
 * default to it, so intToBytes output reads back unchanged through bytesToInt. The only state is
 * the constant hex digit table.
 */
package com.pelsaza.utils.common

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/**
 * Byte, bit and hex helpers for BLE and TOA payloads.
 */
object BytesUtils {

    private val HEX = "0123456789abcdef".toCharArray()

    // ---- hex ----

    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF maps a negative byte into 0..255, so each nibble is 0..15: the
            // byte -1 becomes 255 and gives "ff".
            val v = bytes[i].toInt() and 0xFF
            out[i * 2] = HEX[v ushr 4]
            out[i * 2 + 1] = HEX[v and 0x0F]
        }
        return String(out)
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray?): String = bytesToHex(bytes)

    @JvmStatic
    fun toHex(bytes: ByteArray?): String = bytesToHex(bytes)

    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?): String = bytesToHex(bytes)

    @JvmStatic
    fun toLogString(bytes: ByteArray?): String = bytesToHex(bytes)

    @JvmStatic
    fun toDebugString(bytes: ByteArray?): String = formatBytes(bytes)

    /** "[0a, ff]" style, for logs. */
    @JvmStatic
    fun formatBytes(bytes: ByteArray?): String {
        // A null array gives the text "null", where bytesToHex gives an empty string; an empty
        // array gives "[]".
        if (bytes == null) return "null"
        return bytes.joinToString(separator = ", ", prefix = "[", postfix = "]") { byteToHex(it) }
    }

    @JvmStatic
    fun byteToHex(b: Byte): String {
        val v = b.toInt() and 0xFF
        return String(charArrayOf(HEX[v ushr 4], HEX[v and 0x0F]))
    }

    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray {
        if (hex == null) return ByteArray(0)
        // An odd-length string gets a leading zero, so "abc" parses as "0abc" into the bytes 0x0a
        // and 0xbc.
        val evenHex = if (hex.length % 2 == 0) hex else "0$hex"
        val out = ByteArray(evenHex.length / 2)
        for (i in out.indices) {
            out[i] = ((Character.digit(evenHex[i * 2], 16) shl 4) + Character.digit(evenHex[i * 2 + 1], 16)).toByte()
        }
        return out
    }

    @JvmStatic
    fun hexStringToBytes(hex: String?): ByteArray = hexToBytes(hex)

    @JvmStatic
    fun fromHexString(hex: String?): ByteArray = hexToBytes(hex)

    /** Tile ids are the hex form of the id bytes. */
    @JvmStatic
    fun bytesToTileId(bytes: ByteArray?): String = bytesToHex(bytes)

    @JvmStatic
    fun toTileId(bytes: ByteArray?): String = bytesToHex(bytes)

    @JvmStatic
    fun toIdString(bytes: ByteArray?): String = bytesToHex(bytes)

    // ---- strings ----

    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = String(bytes, Charset.forName("UTF-8"))

    @JvmStatic
    fun stringToBytes(string: String): ByteArray = string.toByteArray(Charset.forName("UTF-8"))

    // ---- numbers to bytes ----

    @JvmStatic
    fun intToByte(value: Int): Byte = value.toByte()

    /**
     * Least significant byte first: 0x01020304 gives the bytes 04 03 02 01.
     */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    @JvmStatic
    fun intToBytesLe(value: Int): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    @JvmStatic
    fun intToByteArray(value: Int): ByteArray = intToBytes(value)

    @JvmStatic
    fun shortToBytes(value: Short): ByteArray = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array()

    /**
     * The Int is cut to its low 16 bits first, so 0x12345 writes 45 23.
     */
    @JvmStatic
    fun shortToBytes(value: Int): ByteArray = shortToBytes(value.toShort())

    @JvmStatic
    fun longToBytes(value: Long): ByteArray = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array()

    @JvmStatic
    fun longToByteArray(value: Long): ByteArray = longToBytes(value)

    // ---- bytes to numbers ----

    @JvmStatic
    fun unsignedByteToInt(b: Byte): Int = b.toInt() and 0xFF

    /** Reads up to 4 bytes as an int in the given order (little endian by default). */
    @JvmStatic
    @JvmOverloads
    fun bytesToInt(bytes: ByteArray, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): Int {
        var result = 0
        // Only the first four bytes are read; a shorter array fills only the low bytes, with no
        // sign extension, so [ff] gives 255.
        val n = minOf(bytes.size, 4)
        for (i in 0 until n) {
            // In big-endian order the first n bytes are read from the back, so [01, 02] gives
            // 0x0102 = 258 instead of 0x0201 = 513.
            val index = if (order == ByteOrder.LITTLE_ENDIAN) i else n - 1 - i
            result = result or ((bytes[index].toInt() and 0xFF) shl (8 * i))
        }
        return result
    }

    @JvmStatic
    @JvmOverloads
    fun toInt(bytes: ByteArray, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): Int = bytesToInt(bytes, order)

    @JvmStatic
    fun readInt(bytes: ByteArray, order: ByteOrder): Int = bytesToInt(bytes, order)

    @JvmStatic
    fun twoBytesToInt(bytes: ByteArray): Int = bytesToInt(bytes.copyOf(2), ByteOrder.LITTLE_ENDIAN)

    @JvmStatic
    fun toUnsignedShort(bytes: ByteArray): Int = bytesToInt(bytes.copyOf(2), ByteOrder.LITTLE_ENDIAN) and 0xFFFF

    /**
     * The two bytes come back as a signed Short, so [ff, ff] gives -1.
     */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): Short = (bytesToInt(bytes.copyOf(2), ByteOrder.LITTLE_ENDIAN) and 0xFFFF).toShort()

    @JvmStatic
    @JvmOverloads
    fun toLong(bytes: ByteArray, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): Long {
        var result = 0L
        // Same scheme as bytesToInt but for up to eight bytes, with each byte widened to Long
        // before shifting.
        val n = minOf(bytes.size, 8)
        for (i in 0 until n) {
            val index = if (order == ByteOrder.LITTLE_ENDIAN) i else n - 1 - i
            result = result or ((bytes[index].toLong() and 0xFF) shl (8 * i))
        }
        return result
    }

    // ---- arrays ----

    @JvmStatic
    fun isEqual(a: ByteArray?, b: ByteArray?): Boolean = java.util.Arrays.equals(a, b)

    /** Cuts or zero-pads to the given length. */
    @JvmStatic
    fun copyOfLength(bytes: ByteArray?, length: Int): ByteArray = (bytes ?: ByteArray(0)).copyOf(length)

    @JvmStatic
    fun resize(bytes: ByteArray?, length: Int): ByteArray = copyOfLength(bytes, length)

    /** Copies consecutive parts of [source] into each of [parts], in order, as far as source reaches. */
    @JvmStatic
    fun split(source: ByteArray, vararg parts: ByteArray) {
        var offset = 0
        for (part in parts) {
            // Each part takes as many bytes as it holds or as remain; a 5-byte source into parts
            // of 2 and 4 copies 2, then 3, and later parts are left as they were.
            val n = minOf(part.size, source.size - offset)
            if (n <= 0) break
            System.arraycopy(source, offset, part, 0, n)
            offset += n
        }
    }

    // ---- bits (ranges are [from, to), bit 0 the lowest) ----

    private fun mask(from: Int, to: Int): Int = ((1 shl (to - from)) - 1) shl from

    /**
     * Keeps bits from..to-1 and shifts them down to bit 0, in a one-byte array: bits 4..8 of 0xAB
     * give 0x0A.
     */
    @JvmStatic
    fun getBits(b: Byte, from: Int, to: Int): ByteArray =
        byteArrayOf(((b.toInt() and mask(from, to)) ushr from).toByte())

    @JvmStatic
    fun getBits(from: Int, b: Byte, to: Int): ByteArray = getBits(b, from, to)

    @JvmStatic
    fun extractBits(b: Byte, from: Int, to: Int): ByteArray = getBits(b, from, to)

    @JvmStatic
    fun shiftBits(from: Int, b: Byte, to: Int): ByteArray = getBits(b, from, to)

    @JvmStatic
    fun setBits(target: Byte, value: Byte, from: Int, to: Int): Byte {
        val m = mask(from, to)
        // Clears the range in target, then ORs in value shifted to from and masked, so
        // setBits(0x00, 0x1F, 0, 4) gives 0x0F.
        return ((target.toInt() and m.inv()) or ((value.toInt() shl from) and m)).toByte()
    }

    @JvmStatic
    fun insertBits(target: Byte, value: Byte, from: Int, to: Int): Byte = setBits(target, value, from, to)

    /**
     * The byte is sign-extended first, so for a negative byte every bit index from 7 to 31 reports
     * true.
     */
    @JvmStatic
    fun isBitSet(b: Byte, bit: Int): Boolean = (b.toInt() shr bit) and 1 == 1

    @JvmStatic
    fun isBitSet(bit: Int, b: Byte): Boolean = isBitSet(b, bit)
}
