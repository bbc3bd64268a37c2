package com.garnoto.tile.analytics.dcs

/**
 * The DCS event log of one priority ("A", "B", "C"), handed out by DcsLogManagerProvider. Events
 * are appended as JSON lines to the active log file; rolled-over files are uploaded by
 * DcsUploadJobService.
 */
interface DcsLogManager {
    /**
     * Appends one event (its JSON text) to the log; the write happens on the DCS executor.
     */
    fun addLog(log: String)

    /**
     * Drops every stored log file of this priority and cancels its upload job (the server asked
     * to stop uploading).
     */
    fun reset()

    /**
     * The rolled-over log files waiting for upload, oldest first.
     */
    fun getPendingLogFiles(): List<java.io.File>
}
