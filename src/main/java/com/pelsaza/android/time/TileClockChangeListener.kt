package com.pelsaza.android.time

/**
 * TileClockManager passes the parsed server time, and only when the stored drift was changed.
 */
interface TileClockChangeListener {
  /**
   * Invoked when the user's Tile clock has changed
   *
   * @param newTimeMillis the new time in millis
   */
  fun onClockChanged(newTimeMillis: Long)
}
