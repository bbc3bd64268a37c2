/*
 * Turns failed HTTP calls into TileServicesError. onErrorWrapError intercepts a Single's
 * HttpException, reads the status code and the body's result.message through parseErrorMessage,
 * and re-emits a wrapped error; other errors pass through unchanged.
 */
@file:JvmName("ErrorResponseKt")

package com.pelsaza.android.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelsaza.android.log.CrashlyticsLogger
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.HttpException

fun parseErrorMessage(errorResponse: ResponseBody): String? {
    val gson = Gson()

    var errorMessage: String? = null
    try {
        // string() consumes the body; malformed JSON is logged to Crashlytics and yields null.
        errorMessage = gson.fromJson(errorResponse.string(), ErrorResponse::class.java)?.result?.message
    } catch (ex: JsonSyntaxException) {
        CrashlyticsLogger.logException(ex)
    }

    return errorMessage
}

fun <T> Single<T>.onErrorWrapError(): Single<T> {
    return onErrorResumeNext { throwable ->
        if (throwable is HttpException) {
            val errotCode = throwable.response()?.code()
            var message: String? = null
            throwable.response()?.errorBody()?.let {
                message = parseErrorMessage(it)
            }
            // A 403 with message "User have bad tiles." becomes "Code: 403, User have bad tiles.";
            // a missing message prints as null.
            return@onErrorResumeNext Single.error(TileServicesError("Code: $errotCode, $message", errotCode, throwable))
        }
        return@onErrorResumeNext Single.error(throwable)
    }
}
