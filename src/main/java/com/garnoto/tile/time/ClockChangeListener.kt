package com.garnoto.tile.time

/**
 * Passes on a notification that the system's (Tile-corrected) clock has
 * changed.
 */
interface ClockChangeListener {
    /**
     * Notification that the system's clock has changed.
     *
     * @param oldTimestamp The previous unix timestamp (in milliseconds) of the clock
     * @param newTimestamp The new unix timestamp (in milliseconds) of the clock
     */
    fun onClockChanged(oldTimestamp: Long, newTimestamp: Long)
}
