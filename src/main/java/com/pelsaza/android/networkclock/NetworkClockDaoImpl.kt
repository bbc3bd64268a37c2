package com.pelsaza.android.networkclock

import android.content.Context
import androidx.core.content.edit

/**
 * Keeps the offsets in their own SharedPreferences file, so they survive restarts. Both are 0
 * until the first sync.
 */
internal class NetworkClockDaoImpl(context: Context) : NetworkClockDao {

    private val prefs = context.getSharedPreferences("network_clock", Context.MODE_PRIVATE)

    override fun getServerOffset(): Long = prefs.getLong(KEY_SERVER_OFFSET, 0L)

    override fun setServerOffset(offsetMs: Long) {
        prefs.edit { putLong(KEY_SERVER_OFFSET, offsetMs) }
    }

    override fun getUptimeOffset(): Long = prefs.getLong(KEY_UPTIME_OFFSET, 0L)

    override fun setUptimeOffset(offsetMs: Long) {
        prefs.edit { putLong(KEY_UPTIME_OFFSET, offsetMs) }
    }

    private companion object {
        const val KEY_SERVER_OFFSET = "server_offset_ms"
        const val KEY_UPTIME_OFFSET = "uptime_offset_ms"
    }
}
