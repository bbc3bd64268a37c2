package com.garnoto.tile.time

import android.os.SystemClock

/**
 * The device's raw clocks; ClockManager adds the stored clock drift on top.
 */
class SystemClockWrapper {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun nanoTime(): Long = System.nanoTime()
}
