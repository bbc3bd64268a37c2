/*
 * Builds TileCallback objects from lambdas. createCallback maps onSuccess, onFailure (with a code)
 * and onError (with a message) one to one. The two other builders go through it and merge both
 * failure paths into one lambda.
 */
package com.garnoto.tile.utils

import com.garnoto.tile.network.TileCallback

fun <T> createSimpleCallback(success: (code: Int, data: T) -> Unit, failure: (errorMessage: String) -> Unit) : TileCallback<T> {
    // Both onError and onFailure messages reach failure, and the failure code is dropped.
    return createCallback(failure, success) {_,msg -> failure(msg)}
}

/**
 * The parameter order is error, success, failure, so the trailing lambda is the coded failure
 * handler.
 */
fun <T> createCallback(error: (errorMessage: String) -> Unit,
                   success: (code: Int, data: T) -> Unit,
                   failure: (code: Int, failureMessage: String) -> Unit): TileCallback<T> {
    return object : TileCallback<T> {
        override fun onFailure(code: Int, failureMessage: String) {
            failure(code,failureMessage)
        }

        override fun onSuccess(code: Int, data: T) {
            success(code,data)
        }

        override fun onError(errorMessage: String) {
            error(errorMessage)
        }

    }

}

/**
 * Both failure paths (an HTTP error code or a transport error) go to onFailure, which gets no
 * message.
 */
fun <T> callback(onSuccess: (code: Int, data: T) -> Unit, onFailure: () -> Unit): TileCallback<T> {
    return createCallback({ _ -> onFailure() }, onSuccess) { _, _ -> onFailure() }
}
