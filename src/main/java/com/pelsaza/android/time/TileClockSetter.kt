package com.pelsaza.android.time

interface TileClockSetter {
  /**
   * Updates the Tile clock drift with the latest server time
   *
   * @param requestDuration duration of the request in millis
   * @param timestamp the server timestamp in UTC
   */
  fun updateFromServerTimestamp(requestDuration: Long, timestamp: String)

  /**
   * Checks whether the clock is synced and otherwise defers to the sync delegate
   *
   * @return true if the clock is synced, otherwise the sync delegate's result
   */
  fun ensureClockSynced(): Boolean
}
