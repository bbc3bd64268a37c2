/*
 * Forwards static log, exception and database size calls to the CrashLogger held in logger; while
 * logger is null, each call is silently dropped.
 */
package com.pelsaza.android.log

object CrashlyticsLogger {

    var logger: CrashLogger? = null

    @JvmStatic
    fun log(msg: String) {
        logger?.log(msg)
    }

    @JvmStatic
    fun logException(exception: Exception) {
        logger?.recordException(exception)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        // The Throwable is wrapped because recordException accepts only an Exception.
        logger?.recordException(Exception(throwable))
    }

    @JvmStatic
    fun logNonFatal(exception: Exception) {
        logException(exception)
    }

    @JvmStatic
    fun logDbSize(size: String) {
        logger?.logDbSize(size)
    }
}
