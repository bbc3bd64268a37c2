package com.pelsaza.utils.common

/**
 * Extension form of BytesUtils.bytesToHex for ByteArray receivers.
 */
fun ByteArray.toHexString(): String = BytesUtils.bytesToHex(this)

/**
 * Extension form of BytesUtils.formatBytes for ByteArray receivers.
 */
fun ByteArray.formatBytes(): String = BytesUtils.formatBytes(this)

/**
 * Hex form of the bytes for display, or "null".
 */
fun toHexDisplayString(bytes: ByteArray?): String = if (bytes == null) "null" else BytesUtils.bytesToHex(bytes)

/**
 * The bytes that this hex string spells.
 */
fun String.hexStringToBytes(): ByteArray = BytesUtils.hexToBytes(this)

/**
 * The bytes that this hex string spells.
 */
fun String.toBytes(): ByteArray = BytesUtils.hexToBytes(this)
