package com.pelsaza.utils

import android.util.Base64

/** Standard Base64 of the bytes, on one line and padded. */
fun base64Encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

/** The bytes of a standard Base64 text; padding may be left out. */
fun base64Decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
