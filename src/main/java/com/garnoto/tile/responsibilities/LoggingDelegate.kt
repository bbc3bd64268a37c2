/*
 * Records and flushes log events and sends log files, with options to include the tile database
 * log and to clear the file afterwards.
 */
package com.garnoto.tile.responsibilities

import java.io.File

interface LoggingDelegate {

    fun logEvent(tag: String?, msg: String?)
    fun flushLogs()
    fun sendLogFiles(
        includeTileDbLog: Boolean,
        listener: GzippedLogFileListener?,
        clearLogFileAfter: Boolean
    )

    /**
     * Gets the gzipped log file, which may be null, or an error.
     */
    interface GzippedLogFileListener {
        fun onLogFileReady(logFile: File?)
        fun onLogFileError()
    }
}
