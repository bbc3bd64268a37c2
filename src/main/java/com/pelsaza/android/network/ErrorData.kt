package com.pelsaza.android.network

import androidx.annotation.Keep

@Keep
data class ErrorData(
    // The message may be null.
    val message: String?
)
