package com.pelsaza.crypto.hash

/**
 * Keeps the caller's array itself, not a copy, so later changes to it show here.
 */
class Hmac(val key: ByteArray)
