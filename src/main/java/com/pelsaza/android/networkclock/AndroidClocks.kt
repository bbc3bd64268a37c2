package com.pelsaza.android.networkclock

/**
 * The device clocks the network clock compares: wall-clock time and the time since boot, both in
 * milliseconds.
 */
interface AndroidClocks {
    fun now(): Long
    fun elapsedRealtime(): Long
}
