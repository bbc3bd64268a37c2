/*
 * Request body for creating a session from a client token, serialized by a Moshi-generated
 * adapter.
 */
package com.bratavia.berbixverify.datatypes.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Callers who pass only the token get mode "android" and direct true.
 */
@JsonClass(generateAdapter = true)
internal data class SessionCreationRequest(
    @Json(name = "client_token") val clientToken: String?, val mode: String = "android",
    val direct: Boolean = true)
