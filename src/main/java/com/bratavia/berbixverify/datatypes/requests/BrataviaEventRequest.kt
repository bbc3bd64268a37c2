/*
 * Request body sending a batch of logged events with a cause string and the client's time,
 * serialized by a Moshi-generated adapter.
 */
package com.bratavia.berbixverify.datatypes.requests

import com.bratavia.berbixverify.BrataviaEventLogger.BrataviaEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-nullable, so callers must supply all three values.
 */
@JsonClass(generateAdapter = true)
internal data class BrataviaEventRequest(val events: List<BrataviaEvent>,
                                       val cause: String,
                                       @Json(name = "client_time") val clientTime: Long)
