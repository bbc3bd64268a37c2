package com.pelsaza.android.networkclock

/**
 * Stores the two offsets of the network clock: the server offset (network time minus device
 * time) and the uptime offset (the boot time in wall-clock terms), both in milliseconds.
 */
interface NetworkClockDao {
    fun getServerOffset(): Long
    fun setServerOffset(offsetMs: Long)
    fun getUptimeOffset(): Long
    fun setUptimeOffset(offsetMs: Long)
}
