/*
 * Declares the crash-reporting operations the app calls: free-text log lines, recorded exceptions,
 * failure logs for login, session refresh, client registration and sign-up, and custom keys for
 * flags, build info, database size and identifiers.
 */
package com.pelsaza.android.log

interface CrashLogger {

    fun log(msg: String)

    fun logLoginFailure(e: Throwable)

    fun setFeatureFlag(feature: String, map: HashMap<String, Any?>)

    fun recordException(exception: Exception)

    fun logToaTruncation(tile: String, cmd: Byte, data: ByteArray, mps: Int)

    fun logDbSize(size: String)

    fun logBuildInfo(version: Int, revision: Int, timestamp: Long, density: String)

    fun logRefreshSessionFailure(e: Throwable)

    fun logRegisterClientFailure(e: Throwable)

    fun logSignUpFailure(e: Throwable)

    fun setUserUuid(userUuid: String)

    fun setClientUuid(clientUuid: String?)

    fun logPushReceived()
}
