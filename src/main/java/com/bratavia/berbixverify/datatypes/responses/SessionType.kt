package com.bratavia.berbixverify.datatypes.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The kind of session the server created. Only shimmed v0 sessions can be launched; any other
 * name decodes to UNKNOWN through the fallback adapter that BrataviaAPI registers.
 */
@JsonClass(generateAdapter = false)
enum class SessionType {
    @Json(name = "shimmed_v0")
    SHIMMED_V0,

    @Json(name = "unknown")
    UNKNOWN,
}
