/*
 * Converts an elapsed-realtime timestamp from nanoseconds to milliseconds and shifts it by the gap
 * between DateProvider's current time and its UTC time.
 */
package com.garnoto.tile.utils;

import com.garnoto.tile.responsibilities.DateProvider;

import java.util.concurrent.TimeUnit;

public class TimeUtil {

    private final DateProvider dateProvider;

    public TimeUtil(DateProvider dateProvider) {
        this.dateProvider = dateProvider;
    }

    /**
     * For example, a current time of 5000 and a UTC time of 4000 give a delta of 1000. An input of
     * 2_000_000_000 ns becomes 2000 ms, so the result is 3000.
     */
    public long getAdjustedMillis(long elapsedRealtimeNanos) {
        long currentSystemTime = dateProvider.getCurrentTimeMillis();
        long currentUtcTime = dateProvider.getCurrentTimeMillisUtc();
        long systemTimeDelta = currentSystemTime - currentUtcTime;
        long correctedNanosTimestampInMillis = TimeUnit.MILLISECONDS.convert(elapsedRealtimeNanos, TimeUnit.NANOSECONDS);
        long relativeTimeAtSystemTime = systemTimeDelta + correctedNanosTimestampInMillis;
        return relativeTimeAtSystemTime;
    }
}
