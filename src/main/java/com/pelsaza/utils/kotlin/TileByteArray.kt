package com.pelsaza.utils.kotlin

import com.pelsaza.utils.common.BytesUtils

/**
 * A ByteArray with content equality, so it can sit in data classes; toString gives the hex form.
 */
class TileByteArray(val bytes: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileByteArray) return false
        return bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = BytesUtils.bytesToHex(bytes)

    /** The bytes read as UTF-8 text (toString gives hex instead). */
    fun asString(): String = String(bytes, Charsets.UTF_8)
}

fun ByteArray.toTileByteArray(): TileByteArray = TileByteArray(this)

fun emptyTileByteArray(): TileByteArray = TileByteArray(ByteArray(0))

fun tileByteArrayOf(vararg bytes: Byte): TileByteArray = TileByteArray(bytes)
