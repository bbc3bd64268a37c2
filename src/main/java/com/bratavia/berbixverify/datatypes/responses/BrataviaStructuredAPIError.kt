package com.bratavia.berbixverify.datatypes.responses

import com.squareup.moshi.JsonClass

/**
 * Error body the API sends with a non-2xx status.
 */
@JsonClass(generateAdapter = true)
data class BrataviaStructuredAPIError(
    val error: String?,
    val message: String?
)
