/*
 * Posts developer notifications when a Tile's TOFU session ends. The session for a tile id is
 * looked up in pendingSessions and removed under the instance lock. The body comes from
 * dev_tofu_body, filled with both firmware versions and formatted start and end times.
 */
package com.garnoto.tile.ble

import android.content.Context
import com.garnoto.tile.R
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.utils.kotlin.formatTimestampDefault

/**
 * Shows developer notifications about TOFU sessions.
 */
class TofuEventNotifier(
    private val context: Context,
    private val notificationsDelegate: NotificationsDelegate,
    private val timeProvider: TimeProvider
) {

    private data class TofuSession(
        val notificationId: Int,
        val currentFwVersion: String,
        val expectedFwVersion: String,
        val startTimestampMs: Long?
    )

    /**
     * The map is keyed by tile id. Nothing in this class adds entries; notifyTofuFinished only
     * removes them, inside synchronized(this).
     */
    private val pendingSessions = mutableMapOf<String, TofuSession>()

    private fun formatNotificationBody(
        tileId: String,
        currentFwVersion: String,
        expectedFwVersion: String,
        startTimestampMs: Long?,
        endTimestampMs: Long?,
        error: String?
    ): String {
        val formattedStart = startTimestampMs?.let { formatTimestampDefault(it) } ?: "..."
        val formattedEnd = endTimestampMs?.let { formatTimestampDefault(it) } ?: "..."
        return context.getString(R.string.dev_tofu_body, tileId, currentFwVersion,
            expectedFwVersion, formattedStart, formattedEnd, error ?: "")
    }

    fun notifyTofuFinished(tileId: String, error: String? = null) {
        synchronized(this) {
            // With no pending session, a placeholder is used: notification id -1, empty versions
            // and a start shown as "...". A non-null error selects the error title.
            val session = pendingSessions.remove(tileId) ?: TofuSession(-1, "", "", null)
            val title = if (error == null) context.getString(R.string.dev_tofu_finished_title)
                        else context.getString(R.string.dev_tofu_error_title)
            val body = formatNotificationBody(tileId, session.currentFwVersion,
                session.expectedFwVersion, session.startTimestampMs, timeProvider.currentTimeMillis(), error)
            notificationsDelegate.showDevNotification(session.notificationId, title, body)
        }
    }
}
