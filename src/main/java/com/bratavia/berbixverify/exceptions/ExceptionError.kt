package com.bratavia.berbixverify.exceptions

/**
 * Wrapper for an exception thrown while talking to the API or parsing its answer.
 *
 * @property error Generic error type
 */
data class ExceptionError(val error: Exception) : BrataviaError()
