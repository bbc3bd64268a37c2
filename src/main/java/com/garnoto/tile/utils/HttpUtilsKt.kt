package com.garnoto.tile.utils

import com.garnoto.tile.network.TileCallback

/**
 * Failures are routed to the error callback and their code is dropped, so the caller sees only one
 * error path.
 */
fun createSimpleCallback(successCallback: (code: Int, data: Any?) -> Unit, errorCallback: (errorMessage: String) -> Unit) : TileCallback<Any> {
    return createCallback(errorCallback, successCallback) {_,msg -> errorCallback(msg)}
}

/**
 * Parameter order is error, success, failure, which differs from createSimpleCallback.
 */
fun createCallback(error: (errorMessage: String) -> Unit,
                   success: (code: Int, data: Any?) -> Unit,
                   failure: (code: Int, failureMessage: String) -> Unit): TileCallback<Any> {
    return object : TileCallback<Any> {
        override fun onFailure(code: Int, failureMessage: String) {
            failure(code,failureMessage)
        }

        override fun onSuccess(code: Int, data: Any) {
            success(code,data)
        }

        override fun onError(errorMessage: String) {
            error(errorMessage)
        }

    }

}
