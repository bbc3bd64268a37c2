/*
 * Supplies the debug and file-logging flags together with the Logger that receives messages.
 */
package com.pelsaza.android.log

interface TLogDependencies {
    val isDebugEnabled: Boolean

    val isFileLoggingEnabled: Boolean

    val logger: Logger
}
