package com.pelsaza.utils.kotlin

import java.util.concurrent.TimeUnit

class TileTimeUtils {
    companion object {

        @JvmField
        val instance = TileTimeUtils()
    }

    /**
     * Calculates the amount of days between two timestamps.
     *
     * @param earlierDate the earlier time
     * @param laterDate the later time
     * @param countEndTime if true, one more day is counted for the last, partial day.
     * @return the amount of days between the two timestamps, or 0 if laterDate is not after earlierDate.
     */
    fun daysBetween(earlierDate: Long, laterDate: Long, countEndTime: Boolean): Int {
        val diff = laterDate - earlierDate
        // Equal or reversed timestamps return 0, even when countEndTime is set.
        if (diff <= 0) {
            return 0
        } else {
            var millisecondsInOneDay = TimeUnit.DAYS.toMillis(1)
            // Partial days truncate: 36 hours gives 1, or 2 with countEndTime; exactly 48 hours
            // with countEndTime gives 3.
            val days = (diff / millisecondsInOneDay + if (countEndTime) 1 else 0).toInt()
            return days
        }
    }

    fun offsetMillis(base: Long, timeUnit: TimeUnit, time: Long): Long {
        return base + timeUnit.toMillis(time)
    }

}
