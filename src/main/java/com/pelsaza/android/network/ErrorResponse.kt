package com.pelsaza.android.network

import androidx.annotation.Keep

/**
 * Gson maps these fields to JSON keys by name. timestamp_ms arrives as a number but is read into a
 * String.
 */
@Keep
/*
Example of error response.

{
  "version": 2,
  "revision": 17,
  "timestamp": "1629220306606",
  "timestamp_ms": 1629220306606,
  "result_code": 403,
  "result": {
    "message": "User have bad tiles."
  }
}
 */
data class ErrorResponse(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: String,
    val result_code: Int,
    val result: ErrorData
)
