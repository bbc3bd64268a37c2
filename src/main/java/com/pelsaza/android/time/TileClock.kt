package com.pelsaza.android.time

import java.util.Date

/**
 * Implementations return drift-corrected time from currentTimeMillis, which can differ from the
 * device clock.
 */
interface TileClock : TimeProvider {
  /**
   * Determines whether the difference between System.currentTimeMillis and
   * elapsedRealtime is not offset by more than the allowed threshold.
   */
  fun isClockSynced(): Boolean

  /**
   * The timestamp to use to calculate time since app start in TileClock
   */
  var appStartElapsedNanos: Long

  /**
   * In TileClockManager, adds the stored server drift to a device timestamp; with no stored drift
   * the input is returned unchanged.
   */
  fun applyClockDrift(millis: Long): Long

  /**
   * Like SystemClock.elapsedRealtime.
   * @return The number of millis that elapsed since boot, including
   *   periods of sleep.
   */
  fun elapsedRealtimeMillis(): Long

  /**
   * Given an elapsed realtime (in nanos) taken from elapsedRealtimeNanos,
   * calculates the equivalent wall time for that event.
   * @param ts The elapsed realtime in nanos.
   * @return The wall time in millis for the input event.
   */
  fun elapsedNanosToWallTime(ts: Long): Long

  /**
   * Returns a Date representing the current time
   */
  fun getCurrentDate(): Date

  /**
   * Returns time in milliseconds since app start
   */
  fun getTimeSinceAppStart(): Long
}
