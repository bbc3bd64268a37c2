package com.pelsaza.android.log

object CrashlyticsLogger {

    /**
     * While null, every call below is silently dropped.
     */
    var logger: CrashLogger? = null

    fun log(msg: String) {
        logger?.log(msg)
    }

    fun logException(exception: Exception) {
        logger?.recordException(exception)
    }

    /**
     * Wrapped because recordException accepts only Exception.
     */
    fun logThrowable(throwable: Throwable) {
        logger?.recordException(Exception(throwable))
    }
}
