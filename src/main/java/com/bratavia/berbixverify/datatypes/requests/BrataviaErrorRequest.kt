/*
 * Request body for reporting an error, serialized by a Moshi-generated adapter; every field may be
 * null.
 */
package com.bratavia.berbixverify.datatypes.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BrataviaErrorRequest(val error: String?,
                                       val platform: String?,
                                       val version: String?)
