/*
 * Reads a failed Retrofit response's error body and returns the server's message, or null when
 * there is no body, no result or no message.
 */
package com.garnoto.tile.lir.net

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelsaza.android.log.CrashlyticsLogger
import retrofit2.Response

fun <T> Response<T>.tileErrorMessage(): String? {
    val gson = Gson()
    // The body can be read only once, so the text is kept in json for logging if parsing fails.
    val json = errorBody()?.string()
    return try {
        val errorResponse = gson.fromJson(json, ErrorResponse::class.java)
        return errorResponse?.result?.message
    } catch (e: JsonSyntaxException) {
        json.apply {
            CrashlyticsLogger.log("json: $this")
            CrashlyticsLogger.logException(e)
        }
        null
    }
}
