package com.bratavia.berbixverify.exceptions

/**
 * Wrapper for errors that occur while sending a request to the API.
 *
 * @property error Generic error type
 */
data class APITransportError(val error: Exception) : BrataviaError()
