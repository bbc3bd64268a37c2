package com.bratavia.berbixverify.exceptions

/**
 * Thrown when the SDK is in an unexpected state.
 *
 * @property reason Reason for the unexpected state error
 */
data class UnexpectedStateError(val reason: String) : BrataviaError()
