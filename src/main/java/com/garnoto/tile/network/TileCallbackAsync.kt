/*
 * Bridges Retrofit to TileCallbackAsync the same way TileCallback's bridge does, except that
 * onSuccess receives only the body and not the status code.
 */
package com.garnoto.tile.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface TileCallbackAsync<T> {
    fun onSuccess(responseBody: T)

    fun onFailure(code: Int, message: String)

    fun onError(message: String)
}

fun <T> TileCallbackAsync<T>.toRetrofit2(): Callback<T> {
    return object : Callback<T> {
        override fun onResponse(
            call: Call<T>,
            response: Response<T>,
        ) {
            val code = response.raw().code
            // Non-2xx responses go to onFailure with the code and error body text, or an empty
            // string; thrown failures go to onError.
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                this@toRetrofit2.onSuccess(response.body() as T)
            } else {
                this@toRetrofit2.onFailure(code, response.errorBody()?.string().orEmpty())
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            this@toRetrofit2.onError(t.localizedMessage.orEmpty())
        }
    }
}
