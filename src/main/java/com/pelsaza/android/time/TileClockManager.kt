/*
 * Keeps an app clock that equals the system wall clock plus a drift stored in SharedPreferences,
 * and corrects that drift from server timestamps. updateFromServerTimestamp parses the server time
 * and, under a lock, stores a new drift when the gap outweighs request latency. It then notifies
 * listeners, re-records the wall-minus-elapsed reference offset and sends an analytics event.
 * isClockSynced compares the current wall-minus-elapsed offset with that stored reference.
 * ensureClockSynced runs on app start and defers to the sync delegate when the two differ.
 */
package com.pelsaza.android.time

import android.content.SharedPreferences
import android.os.SystemClock
import androidx.core.content.edit
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.analytics.dcs.Dcs
import dagger.Lazy
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class TileClockManager(
  private val systemClockWrapper: SystemClockWrapper,
  private val tilePrefs: SharedPreferences,
  private val tileClockChangeNotifier: TileClockChangeNotifier,
  private val timestampResolver: TimestampResolver,
  private val tileClockSyncDelegateLazy: Lazy<TileClockSyncDelegate>
) : TileClock, TileClockSetter, AppLifecycleObject {

  override var appStartElapsedNanos: Long = 0L
    set(appElapsedNanos) {
      // Settable once. The stored value is the start's wall time in millis: wall time at boot plus
      // the given nanos in millis. E.g. wall 10,000,000 ms, elapsed 4,000 ms and 3,000,000,000 ns
      // give 9,999,000.
      if (field != 0L) throw RuntimeException("appStartElapsedNanos can only be set once")
      val millis = currentTimeMillis() - elapsedRealtimeMillis()
      field = millis + appElapsedNanos / 1_000_000
    }

  /**
   * The drift defaults to 0 before any server update, so the app clock then equals the system
   * clock.
   */
  override fun currentTimeMillis() = tilePrefs.getLong(KEY_CLOCK_DRIFT_TIME, 0).let { drift ->
    systemClockWrapper.currentTimeMillis() + drift
  }

  override fun getCurrentDate(): Date {
    return Date(currentTimeMillis())
  }

  override fun updateFromServerTimestamp(requestDuration: Long, serverTimestamp: String) {
    val serverTimeMillis = try {
      // A fresh formatter on each call avoids sharing a non-thread-safe SimpleDateFormat. UTC is
      // set because the quoted 'Z' is a literal and is not parsed as a zone.
      SimpleDateFormat(TILE_DATE_STRING_FORMAT, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
      }.parse(serverTimestamp)?.time
    } catch (e: ParseException) {
      Timber.w("ParseException: $serverTimestamp: ${e.localizedMessage}")
      null
    }

    // Unparseable input leaves the drift, the reference offset and analytics untouched.
    if (serverTimeMillis == null) {
      Timber.e("Could not parse timestamp: $serverTimestamp")
      return
    }

    // The lock makes reading the old app time and writing the summed drift a single step for
    // concurrent callers.
    val updated = synchronized(this) {
      val oldAppTime = currentTimeMillis()
      val newClockDrift = serverTimeMillis - oldAppTime

      // Only update the clock drift if it is larger than a certain threshold.
      when {
        // Latency is subtracted as uncertainty. E.g. a drift of 16,000 ms with a 2,000 ms request
        // gives 14,000 < 15,000, so nothing changes, while −20,000 with 2,000 gives 18,000 and is
        // applied.
        abs(newClockDrift) - requestDuration < MAX_CLOCK_DRIFT_MILLIS -> {
          Timber.d("Clock difference only $newClockDrift maxDrift=$MAX_CLOCK_DRIFT_MILLIS duration=$requestDuration")
          UpdateResult(false, oldAppTime)
        }
        else -> {
          // The measured gap is added to the stored drift because oldAppTime already includes it;
          // e.g. stored 1,000 plus measured 20,000 stores 21,000.
          val latestDrift = tilePrefs.getLong(KEY_CLOCK_DRIFT_TIME, 0) + newClockDrift
          updateClockDrift(latestDrift)
          val message = "Clock change: by=$newClockDrift from=${oldAppTime} to=${serverTimeMillis} " +
            "maxDrift=$MAX_CLOCK_DRIFT_MILLIS duration=$requestDuration"
          Timber.w(message)
          UpdateResult(true, oldAppTime)
        }
      }
    }

    if (updated.updated) {
      // Runs outside the lock, and only when the drift changed.
      tileClockChangeNotifier.notifyClockChanged(updated.oldTimestamp, serverTimeMillis)
    }

    // Update the reference time
    val newTimeMillis = currentTimeMillis()
    // Re-recorded even when the drift is unchanged, so isClockSynced measures later jumps against
    // this moment.
    val newElapsedRealtimeMillis = newTimeMillis - elapsedRealtimeMillis()
    Timber.w("Updating elapsed realtime offset to $newElapsedRealtimeMillis ms")
    resetAppElapsedRealtimeOffset(newElapsedRealtimeMillis)

    // Send the log update
    val appTime = currentTimeMillis()
    val systemTime = systemClockWrapper.currentTimeMillis()
    Dcs.createEvent(
      "CLOCK_DRIFT",
      "AccessPointSystem",
      "C"
    ).apply {
      bundle.run {
        put("server_ts", serverTimeMillis)
        put("app_ts", appTime)
        put("system_ts", systemTime)
        put("latency", requestDuration)
        // This is server minus raw system time, i.e. the total correction rather than the step
        // just measured.
        put("drift", serverTimeMillis - systemTime)
      }
      putBoolean("changed", updated.updated)
    }.send()
  }

  fun updateClockDrift(driftTimeMillis: Long) {
    Timber.w("Updating clock drift. clock drift=$driftTimeMillis ms")
    tilePrefs.edit {
      putLong(KEY_CLOCK_DRIFT_TIME, driftTimeMillis)
    }
  }

  /**
   * Returns true without consulting the delegate when the local check passes.
   */
  override fun ensureClockSynced() =
    if (isClockSynced()) true else tileClockSyncDelegateLazy.get().isSyncRequired()

  /**
   * Returns the elapsed realtime in nanos. This is a monotonic clock
   * that starts from the time since boot.
   *
   * @return The elapsed time in nanos.
   */
  override fun elapsedRealtimeNanos(): Long {
    return SystemClock.elapsedRealtimeNanos()
  }

  /**
   * Determines whether the difference between System.currentTimeMillis and
   * elapsedRealtime is not offset by more than the allowed threshold.
   */
  override fun isClockSynced(): Boolean {
    val currentTime = currentTimeMillis()
    val elapsedRealtime = elapsedRealtimeMillis()
    val offset = tilePrefs.getLong(KEY_ELAPSED_REALTIME_TIMESTAMP, 0)
    val currentOffset = currentTime - elapsedRealtime
    // Wall time and elapsed time advance together, so their difference moves only when the system
    // clock or the drift jumps. E.g. stored 1,000,000 against current 1,000,150 differs by 150 ms,
    // which is ≥ 100, so the clock counts as unsynced.
    return abs(currentOffset - offset) < MAXIMUM_CLOCK_OFFSET_MS
  }

  /**
   * If appStartElapsedNanos was never set, this returns the current time itself.
   */
  override fun getTimeSinceAppStart() = currentTimeMillis() - appStartElapsedNanos

  override fun applyClockDrift(ts: Long): Long =
    ts + tilePrefs.getLong(KEY_CLOCK_DRIFT_TIME, 0)

  /**
   * Like SystemClock.elapsedRealtime.
   * @return The number of millis that elapsed since boot, including
   *   periods of sleep.
   */
  override fun elapsedRealtimeMillis(): Long {
    return SystemClock.elapsedRealtime()
  }

  /**
   * Given an elapsed realtime (in nanos) taken from elapsedRealtimeNanos,
   * calculates the equivalent wall time for that event.
   * @param ts The elapsed realtime in nanos.
   * @return The wall time in millis for the input event.
   */
  override fun elapsedNanosToWallTime(ts: Long): Long {
    // Moves the current app time back by how long ago ts happened; e.g. ts 5,000,000,000 ns at
    // elapsed 8,000 ms gives now − 3,000 ms.
    return currentTimeMillis() + ts / 1000000 - elapsedRealtimeMillis()
  }

  private fun resetAppElapsedRealtimeOffset(timeInMillis: Long) {
    tilePrefs.edit {
      putLong(KEY_ELAPSED_REALTIME_TIMESTAMP, timeInMillis)
    }
  }

  /**
   * Carries the lock's decision and the pre-update app time out of the synchronized block.
   */
  data class UpdateResult(val updated: Boolean, val oldTimestamp: Long)

  override fun onAppStart() {
    /**
     * The result is discarded, so this only triggers the delegate's check when the local check
     * fails.
     */
    ensureClockSynced()
  }

  private companion object {
    const val KEY_CLOCK_DRIFT_TIME = "clock_drift_ms"
    const val KEY_ELAPSED_REALTIME_TIMESTAMP = "elapsed_realtime_zero_timestamp"
    const val TILE_DATE_STRING_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val MAX_CLOCK_DRIFT_MILLIS = 15000L
    const val MAXIMUM_CLOCK_OFFSET_MS = 100L
  }
}
