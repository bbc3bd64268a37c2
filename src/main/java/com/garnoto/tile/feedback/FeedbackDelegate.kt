/*
 * Entry points for sending a diagnostic report, with or without a notification.
 */
package com.garnoto.tile.feedback

interface FeedbackDelegate {

    fun sendDiagnostic(description: String)

    fun sendDiagnosticWithNotification(description: String, sendLogs: Boolean)
}
