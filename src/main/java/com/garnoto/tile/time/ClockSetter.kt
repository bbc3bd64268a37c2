package com.garnoto.tile.time

/**
 * Adjusts what the app thinks the time is.
 */
interface ClockSetter {
    /**
     * Update the app's concept of time given a server clock time and an expected
     * transport delay from the server to the app. The result of this call will
     * compare what the app already thinks is the clock time with the given time.
     *
     * If the difference between the two times is under 15s, it's probably
     * good enough that the app time is correct.
     * If the difference between the two times is larger, update the
     * app clock.
     */
    fun updateFromServerTime(serverTimeIso8601: String, timeDiff: Long)

    /**
     * Is the clock synced?
     *
     * @return true if we're synced; false otherwise
     */
    fun isClockSynced() : Boolean
}
