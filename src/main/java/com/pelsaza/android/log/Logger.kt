package com.pelsaza.android.log

/**
 * Pluggable log sink. TLogDependencies exposes one as its logger.
 */
interface Logger {
    /**
     * Logs a message.
     */
    fun log(tag: String, log: String)
}
