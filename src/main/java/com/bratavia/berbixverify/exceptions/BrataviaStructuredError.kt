package com.bratavia.berbixverify.exceptions

import com.bratavia.berbixverify.datatypes.responses.BrataviaStructuredAPIError

/**
 * Wrapper for structured API errors.
 *
 * @property error Structured error returned by the API
 */
data class BrataviaStructuredError(val error: BrataviaStructuredAPIError) : BrataviaError()
