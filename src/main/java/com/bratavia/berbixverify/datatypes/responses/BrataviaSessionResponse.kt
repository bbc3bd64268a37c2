package com.bratavia.berbixverify.datatypes.responses

import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.V1Theme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to the session request: the bearer token for later calls, the session type, the first
 * directive and the theme the flow is shown with.
 */
@JsonClass(generateAdapter = true)
data class BrataviaSessionResponse(
    val token: String?,
    @Json(name = "session_type") val sessionType: SessionType?,
    val directive: DirectiveResponse?,
    val theme: V1Theme
)
