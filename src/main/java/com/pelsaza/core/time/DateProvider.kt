/*
 * Extends TimeProvider with operations for setting, adjusting and measuring time; it declares
 * signatures only, and implementations supply the behavior.
 */
package com.pelsaza.core.time

import java.util.Date

interface DateProvider : TimeProvider {
    fun setTime(newTime: Long)

    fun elapsedSince(beforeMillis: Long): Long
    fun uptimeMillis(): Long

    fun adjustTime(millisecondsToAdjust: Long): Long

    fun monotonicMillis(): Long

    /**
     * Returns a mutable [Date].
     */
    fun currentDate(): Date

    fun wallClockMillis(): Long
}
