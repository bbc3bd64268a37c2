package com.pelsaza.utils.common

/**
 * Extension form of BytesUtils.bytesToHex for ByteArray receivers.
 */
fun ByteArray.toHexString(): String = BytesUtils.bytesToHex(this)
