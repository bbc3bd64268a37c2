/*
 * Logs process lifecycle analytics: the first start reason, start events with environment details
 * and, on Android 11 and later, a stop event for the previous process. The start reason comes from
 * logStartReason or from the first job the work manager starts, whichever arrives first.
 * onAppStart reads the previous start time from shared preferences before overwriting it with the
 * current one, so the stop event can measure the earlier run.
 */
package com.garnoto.tile.managers

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.app.ActivityManager
import android.os.Build
import com.garnoto.tile.jobmanager.TileJobListener
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.utils.PartnerAppUtils
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.utils.android.LongSharedPreference
import com.pelsaza.utils.kotlin.formatTimestamp
import dagger.Lazy
import retrofit2.Retrofit
import timber.log.Timber
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class AppProcessLoggingManager(
    @TilePrefs sharedPreferences: SharedPreferences,
    private val context: Context,
    private val tileClock: TileClock,
    private val locationRetrofit: Lazy<Retrofit>,
    private val partnerAppUtils: PartnerAppUtils,
    private val tileAppDelegate: TileAppDelegate,
    jobQueueLogger: TileWorkManager
) : AppProcessLoggingDelegate {

    /**
     * getAndSet makes the check and the mark one step, so two concurrent callers cannot both log a
     * reason.
     */
    private val started = AtomicBoolean(false)
    /**
     * Persisted under APP_START_TIME with a default of 0 when never written, so the value survives
     * into the next process.
     */
    private var appStartTime by LongSharedPreference(sharedPreferences, APP_START_TIME, 0L)
    private val tileJobListener = object : TileJobListener {
        override fun onJobStarted(tag: String) {
            logAppStartReason(tag)
        }
    }

    /**
     * Registering at construction lets any job started afterwards supply the start reason.
     */
    init {
        jobQueueLogger.listeners.add(tileJobListener)
    }

    override fun logStartReason(startReason: StartReason) {
        logAppStartReason(startReason.toString())
    }

    private fun logAppStartReason(reason: String) {

        // Only the first start reason of the process is logged
        if (started.getAndSet(true)) {
            return
        }
        Timber.d("App start reason=$reason")

        logEvent("APP_START_REASON", "Android", "C") {
            // The event is stamped with the process start time, not the moment of logging.
            updateTimestamp(tileClock.appStartElapsedNanos)
            put("reason", reason)
        }
    }

    override fun onAppStart() {
        val appStartTime = tileClock.appStartElapsedNanos
        // Bytes in the database file; 0 when the files directory is null or the file does not
        // exist.
        val dbSize = context.filesDir?.let {
            val file = File(it, "objectbox/objectbox/data.mdb")
            if (file.exists()) {
                 file.length()
            } else {
                0L
            }
        } ?: 0L
        CrashlyticsLogger.logDbSize(dbSize.toString())

        logEvent("APP_STARTED", "Android", "C") {
            updateTimestamp(appStartTime)

            put(
                "locations_url_host",
                locationRetrofit.get().baseUrl().host
            )

            // getPackageInfo throwing NameNotFoundException counts as not installed; any other
            // exception propagates out of onAppStart.
            val jiobitPackageName = "com.jiobit.app"
            val jiobitAppInstalled = try {
                partnerAppUtils.context.packageManager.getPackageInfo(jiobitPackageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            putBoolean("jiobit_app", jiobitAppInstalled)

            val life360PackageName = "com.life360.android.safetymap"
            val life360AppInstalled = try {
                partnerAppUtils.context.packageManager.getPackageInfo(life360PackageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            putBoolean("life_360_app", life360AppInstalled)

            put("db_size_bytes", dbSize)
            putBoolean("is_upgrade", tileAppDelegate.isDebugEnabled())
        }
        // A second event under "B" repeats only the start timestamp and the locations host.
        logEvent("APP_STARTED_B", "Android", "B") {
            updateTimestamp(appStartTime)
            put(
                "locations_url_host",
                locationRetrofit.get().baseUrl().host
            )
        }

        // getHistoricalProcessExitReasons exists only from Android 11 (R), so earlier versions get
        // null and no stop event. With pid 0 and maxNum 0 it returns every recorded exit, most
        // recent first, and only the first entry is used.
        val lastExitInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val exitInfoList = manager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
            if (exitInfoList.isNotEmpty()) {
                val info = exitInfoList.first()
                LastExitInfo(
                    info.reason,
                    tileClock.applyClockDrift(info.timestamp)
                ).also {
                    Timber.d("Last closed Reason: ${it.closeReason} : Timestamp: ${it.formattedTimestamp}")
                }
            } else {
                null
            }
        } else {
            null
        }

        // Read before the final assignment overwrites it, so this is the start time saved by the
        // previous process.
        val startTime = this.appStartTime
        lastExitInfo?.also {

            val closeReasonString = it.closeReason.toString()
            val timestamp = it.timestampLong
            // When the exit is earlier than the stored start, no stop event is sent; a throwable
            // goes to Crashlytics instead.
            if (timestamp < startTime) {
                val message = "lastExitTime before startTime: lastExitTime=$timestamp startTime=$startTime elapsed=${startTime - timestamp}"
                Timber.w(message)
                CrashlyticsLogger.logThrowable(Throwable(message))
            } else {
                // With a stored start of 1000 and an exit at 61000, duration is 60000 and the log
                // shows 60. On a first run the start is 0, so the duration equals the exit
                // timestamp.
                val duration = timestamp - startTime
                logEvent("APP_STOPPED", "Android", "C") {
                    updateTimestamp(timestamp)
                    put("reason", closeReasonString)
                    put("start_timestamp", startTime)
                    put("stop_timestamp", timestamp)
                    put("duration", duration)
                }
                val timeString = formatTimestamp(timestamp, null)
                Timber.i("Last Exit. Reason:$closeReasonString Exit Time: $timeString Duration(sec): ${duration / 1000}")
            }
        }

        // Written last so the next process sees this start; if an earlier step throws, the old
        // value remains.
        this.appStartTime = appStartTime
    }

    companion object {
        private const val APP_START_TIME = "APP_START_TIME"
    }
}
