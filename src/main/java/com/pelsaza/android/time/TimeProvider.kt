package com.pelsaza.android.time

/**
 * TileClockManager returns drift-corrected time here, while SystemClockWrapper returns raw system
 * time.
 */
interface TimeProvider {
  /**
   * Like System.currentTimeMillis.
   * @return The epoch time in millis.
   */
  fun currentTimeMillis(): Long

  /**
   * Returns the elapsed realtime in nanos. This is a monotonic clock
   * that starts from the time since boot.
   *
   * @return The elapsed time in nanos.
   */
  fun elapsedRealtimeNanos(): Long
}
