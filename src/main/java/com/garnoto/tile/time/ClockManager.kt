package com.garnoto.tile.time

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider
import dagger.Lazy
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Provides time values, consistent within this app instance.
 *
 * Handles detecting, adjusting for, and reporting changes in clock contexts.
 *
 * The difference between the phone's system clock and the server's clock is kept
 * persistently as the clock drift, and recalculated from server timestamps.
 */
class ClockManager(
    private val systemClockWrapper: SystemClockWrapper,
    @TilePrefs
    private val tilePrefs: SharedPreferences,
    private val clockChangeNotifier: ClockChangeNotifier,
    private val timestampResolver: TimestampResolver,
    private val appPoliciesDelegateLazy: Lazy<AppPoliciesDelegate>
) : DateProvider, ClockSetter, AppLifecycleObject {

    /**
     * Represents the time of app initialization.
     * On app startup, this value is set, essentially to zero the value returned by [ClockManager.wallClockMillis]
     */
    private var appStartTimeMillis: Long = 0L

    /**
     * Is the clock synced?
     *
     * If the offset between the app clock and the time since boot matches the one stored at the
     * last sync, no change has been made to the phone's clock. Otherwise the app policies decide.
     *
     * @return true if we're synced; false otherwise
     *
     * @see ClockSetter
     */
    override fun isClockSynced(): Boolean {
        // A difference of less than 100 ms still counts as synced
        val timePassedSinceLastSync =
            abs(
                elapsedRealtime() - uptimeMillis() - tilePrefs.getLong(
                    "elapsed_realtime_zero_timestamp",
                    0L
                )
            )

        // The stored value is the app-clock-minus-boot-time offset from the last server update. An
        // unchanged phone clock keeps it, e.g. stored 50 and now 120 gives 70 ms, so still synced.
        // Before any update it is 0, so the policies decide.
        if (timePassedSinceLastSync < 100L) {
            return true
        } else {
            return appPoliciesDelegateLazy.get().shouldSkipClockSync()
        }
    }

    /**
     * @param time The time (in milliseconds) to be corrected to Tile's clock.
     * @return The time corrected by the clock drift.
     */
    override fun elapsedSince(
        time: Long
    ): Long {
        return time + getClockDriftMillis()
    }

    /**
     * Returns the current time in milliseconds, corrected by the clock drift.
     */
    override fun elapsedRealtime() =
        systemClockWrapper.currentTimeMillis() + getClockDriftMillis()

    /**
     * Returns milliseconds since boot, including time spent in sleep (monotonic clock).
     */
    override fun uptimeMillis() =
        systemClockWrapper.elapsedRealtime()

    // Converts an elapsed realtime in nanoseconds to the app's clock in milliseconds
    override fun adjustTime(value: Long): Long {
        // Integer division drops sub-millisecond nanos. Example: 5,000,000,000 ns when 6,000 ms
        // have passed since boot gives the app time 1,000 ms ago.
        return elapsedRealtime() + (value / 1000000) - uptimeMillis()
    }

    /**
     * @return time in nanoseconds (Monotonic Clock)
     */
    override fun monotonicMillis() =
        systemClockWrapper.nanoTime()

    /**
     * Returns the current date according to the app's clock.
     */
    override fun currentDate(): Date =
        Date(elapsedRealtime())

    /**
     * @return milliseconds since app start
     */
    override fun wallClockMillis() =
        elapsedRealtime() - appStartTimeMillis

    /**
     * Returns the current wall-clock time in milliseconds, corrected by the clock drift.
     */
    override fun currentTimeMillis() =
        systemClockWrapper.currentTimeMillis() + getClockDriftMillis()

    /**
     * @return the stored clock drift in milliseconds
     */
    fun getClockDriftMillis() =
        tilePrefs.getLong("clock_drift_ms", 0)

    /**
     * @param clockDriftMillis the clock drift in milliseconds
     */
    fun setClockDriftMillis(clockDriftMillis: Long) {
        TLog.info(
            clockManagerClassName,
            "Updating clock drift. clock drift=$clockDriftMillis ms"
        )
        tilePrefs.edit {
            // Kept in prefs so the drift survives restarts. 0 means no correction.
            putLong("clock_drift_ms", clockDriftMillis)
        }
    }

    /**
     * Checks whether the clock is synced.
     */
    override fun onAppStart() {
        // The result is not used here.
        isClockSynced()
    }

    override fun setTime(appStartElapsedNanos: Long) {
        // Zero marks the start time as unset, so a second call throws.
        if (appStartTimeMillis != 0L) {
            throw RuntimeException("appStartElapsedNanos can only be set once")
        }

        val delta = elapsedRealtime() - uptimeMillis()
        // A start 2,000,000,000 ns after boot becomes 2,000 ms plus the current app-clock offset.
        appStartTimeMillis = appStartElapsedNanos / 1000000L + delta
    }

    /**
     * Updates the app clock from a server timestamp. Synchronized, as this can be called
     * from several threads.
     *
     * If the difference between the server time and the app time, less the fetch duration,
     * is under the max drift, the clock stays as it is. Otherwise the clock drift is adjusted
     * and the listeners are notified.
     *
     * @param serverTimestampIso8601 ISO-8601 formatted datetime from the server
     * @param duration The amount of time that took to fetch the timestamp (in milliseconds)
     */
    override fun updateFromServerTime(serverTimestampIso8601: String, duration: Long) {
        ///// Constants
        // The max drift is 15 seconds
        val MAX_DRIFT = 30000 / 2
        // Turning the ISO 8601 string to an epoch timestamp (in ms)
        // Server delivers times in UTC
        val serverMillis =
            try {
                // SimpleDateFormat is not thread-safe, so a new one is made per call. Only this
                // exact form, with three fraction digits and a literal Z, parses. Anything else
                // becomes null.
                val dateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.US
                ).apply {
                    this.timeZone = TimeZone.getTimeZone("UTC")
                }
                dateFormat.parse(serverTimestampIso8601)?.time
            } catch (p: ParseException) {
                TLog.info(
                    timestampResolverClassName,
                    "ParseException: $serverTimestampIso8601: ${p.localizedMessage}"
                )
                null
            }


        // If the serverMillis is null, the timestamp didn't exist or I couldn't pluck it, return
        if (serverMillis == null) {
            TLog.error(
                clockManagerClassName,
                "Could not parse timestamp: $serverTimestampIso8601"
            )
            return
        }

        var didUpdateTime : UpdateResult

        // Reading the clock and adding to the drift must not interleave, or two updates could
        // apply the same difference twice.
        synchronized(this) {
            val clockMillis = elapsedRealtime()
            val timeDifference = serverMillis - clockMillis
            // The fetch time widens the tolerance. Example: server 20,000 ms ahead with a 6,000 ms
            // fetch gives 14,000 < 15,000, so no change.
            if (Math.abs(timeDifference) - duration < MAX_DRIFT) {
                TLog.debug(
                    clockManagerClassName,
                    "Clock difference only $timeDifference maxDrift=$MAX_DRIFT duration=$duration"
                )
                didUpdateTime = UpdateResult(false, clockMillis)
            } else {

                // We're ready to set our new drift to the server
                setClockDriftMillis(getClockDriftMillis() + timeDifference)

                val logLine = "Clock change: by=$timeDifference from=$clockMillis to=$serverMillis " +
                        "maxDrift=$MAX_DRIFT duration=$duration"
                TLog.info(clockManagerClassName, logLine)
                CrashlyticsLogger.logException(Exception(logLine))

                didUpdateTime = UpdateResult(true, clockMillis)
            }
        }

        if (didUpdateTime.updated) {
            // This runs outside the lock. It passes the app time from before the change and the
            // server time.
            clockChangeNotifier.notifyClockChanged(didUpdateTime.oldTimestamp, serverMillis)
        }

        // Store the current offset between the app clock and the time since boot
        val clockOffsetMillis = elapsedRealtime() - uptimeMillis()

        // Stored even when the clock was left as it is, so that isClockSynced compares against
        // this offset.
        TLog.info(clockManagerClassName, "Updating elapsed realtime offset to $clockOffsetMillis ms")
        tilePrefs.edit {
            putLong("elapsed_realtime_zero_timestamp", clockOffsetMillis)
        }

        val appMillis = elapsedRealtime()
        val systemMillis = systemClockWrapper.currentTimeMillis()
        val event: DcsEvent = Dcs.createEvent("CLOCK_DRIFT", "AccessPointSystem", "C")
        event.putLong("server_ts", serverMillis)
        event.putLong("app_ts", appMillis)
        event.putLong("system_ts", systemMillis)
        event.putLong("latency", duration)
        // This is server time minus the raw system time, not the stored app clock drift.
        event.putLong("drift", serverMillis - systemMillis)
        event.putBoolean("changed", didUpdateTime.updated)
        event.logger.log(event)
    }

    /**
     * Result of a clock update: whether the clock changed, and the app time before the update.
     */
    data class UpdateResult(
        val updated: Boolean,
        val oldTimestamp: Long
    )
}
