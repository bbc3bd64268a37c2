/*
 * Holds the first and latest restart times and a restart count for one run of BLE restarts.
 * Callers update the last two fields directly, and toString prints the times through
 * formatTimestamp.
 */
package com.pelsaza.android.ble.scan.utils

/**
 * Tracks BLE restarts: the first and last restart time and the number of restarts.
 */
internal class BleRestartTracker(val firstRestartTime: Long) {
    var lastRestartTime: Long = firstRestartTime
    var restartCount: Int = 0

    /**
     * Equality uses only firstRestartTime, so two trackers with the same start are equal even when
     * their counts differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as BleRestartTracker
        return firstRestartTime == other.firstRestartTime
    }

    override fun hashCode(): Int = firstRestartTime.hashCode()

    override fun toString(): String =
        "BleRestartTracker(\n" +
                "firstBleRestartTime=${formatTimestamp(firstRestartTime)},\n" +
                "lastBleRestartTime=${formatTimestamp(lastRestartTime)},\n" +
                "bleRestartCount=${restartCount}" +
                ")"
}
