/*
 * Adapts network results to TileCallback. toRetrofit2 maps a Retrofit outcome onto onSuccess,
 * onFailure or onError. toErrorResponse turns an IOException into a synthetic error Response after
 * logging it, using isNetworkException to decide whether it is only a warning.
 */
package com.garnoto.tile.network

import com.pelsaza.android.log.CrashlyticsLogger
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.text.Charsets

interface TileCallback<T : Any?> {
    fun onSuccess(code: Int, responseBody: T)

    fun onFailure(code: Int, failureMessage: String)

    fun onError(errorMessage: String)
}

val notLoggedInException = Throwable("Cannot perform network request: Not logged in.")

// Logs the failure and wraps its message in an error response.
fun <T> toErrorResponse(e: IOException): Response<T> {
    // Connectivity problems, whether direct or as the cause, and interrupted I/O causes are logged
    // only as warnings; anything else is reported to Crashlytics.
    if (isNetworkException(e) || isNetworkException(e.cause)) {
        Timber.Forest.w(e.localizedMessage ?: "Network Request Exception: ${e.javaClass.name}")
    } else if (e.cause is InterruptedIOException) {
        Timber.Forest.w(e.cause?.localizedMessage ?: "Network Request InterruptedIOException: ${e.javaClass.name}")
    } else {
        CrashlyticsLogger.logException(e)
    }
    val message = e.localizedMessage ?: ""
    val buffer = Buffer()
    buffer.writeString(message, 0, message.length, Charsets.UTF_8)
    // Every IOException becomes status 400 with its message as the UTF-8 body; with no message the
    // body is empty, of size 0.
    return Response.error(400, buffer.asResponseBody(null, buffer.size))
}

fun isNetworkException(t: Throwable?): Boolean {
    // A null argument matches none of these checks and returns false.
    return t is ConnectException
        || t is ConnectionShutdownException
        || t is InterruptedIOException
        || t is SocketException
        || t is SocketTimeoutException
        || t is SSLHandshakeException
        || t is SSLPeerUnverifiedException
        || t is StreamResetException
        || t is UnknownHostException
}

/**
 * Java callers see this function under the name toRetrofit.
 */
@JvmName("toRetrofit")
fun <T> TileCallback<T>.toRetrofit2(): Callback<T> {
    return object : Callback<T> {
        override fun onResponse(
            call: Call<T>,
            response: Response<T>,
        ) {
            val code = response.raw().code
            // isSuccessful covers 2xx codes; the body is cast unchecked, so a null body reaches
            // onSuccess as null.
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                this@toRetrofit2.onSuccess(code, response.body() as T)
            } else {
                // A failed response's error body is read to a string, or is empty when absent.
                this@toRetrofit2.onFailure(code, response.errorBody()?.string().orEmpty())
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Transport failures carry no status code, only the throwable's message or an empty
            // string.
            this@toRetrofit2.onError(t.localizedMessage.orEmpty())
        }
    }
}
