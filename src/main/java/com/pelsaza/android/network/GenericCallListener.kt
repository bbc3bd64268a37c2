/*
 * Success, completion and error callbacks; Stub makes all three no-ops so callers override only
 * what they need.
 */
package com.pelsaza.android.network

interface GenericCallListener : GenericErrorListener {
    fun onSuccess()

    fun onComplete()

    open class Stub : GenericCallListener {
        override fun onSuccess() {}
        override fun onComplete() {}
        override fun onError() {}
    }
}
