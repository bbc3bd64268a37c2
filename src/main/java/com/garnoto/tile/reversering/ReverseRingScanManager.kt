/*
 * Keeps a periodic reverse ring BLE scan running while at least one visible tile owned by the
 * signed-in user has reverse ring enabled and is neither a tag nor a phone tile.
 * beginScanningIfNecessary watches the visible tiles and either calls restartScanIfAble or calls
 * stopScan and cancels the wake-up alarm. restartScanIfAble allows at most one start every 31 s,
 * measured from the timestamp saved in shared preferences. After each start result it schedules
 * the next restart on the executor, and on success it also arms an alarm. scheduleRestart and
 * stopScan share restartScanFuture under this object's monitor. onAppInitialize registers the
 * listeners, and onAppStart starts the first evaluation.
 */
package com.garnoto.tile.reversering

import android.app.AlarmManager
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.ble.utils.ScanFailureReason
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeListener
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ReverseRingScanManager(
    private val reverseRingScanner: ReverseRingScanner,
    private val scheduledExecutor: ScheduledExecutorService,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tileDb: TileDb,
    private val tileSchedulers: TileSchedulers,
    @TilePrefs private val sharedPreferences: SharedPreferences,
    private val tileClock: TileClock,
    private val restartAlarmScheduler: ReverseRingRestartAlarm.Scheduler,
    private val nearbyPermissionNotifier: NearbyPermissionChangeNotifier,
    private val bluetoothConnectionChangedManager: BleConnectionChangedManager
) : AppLifecycleObject, ReverseRingScanTimestampProvider {

    /**
     * Pending in-process restart. Both writers, scheduleRestart and stopScan, are synchronized on
     * this manager, so a cancel and a reschedule do not overlap.
     */
    private var restartScanFuture: ScheduledFuture<*>? = null
    private val disposables = CompositeDisposable()

    /**
     * A single shared Runnable, so every scheduled restart goes back through the 31 s throttle in
     * restartScanIfAble.
     */
    private val restartScanTask = Runnable { restartScanIfAble() }

    /**
     * Returns the clock value saved after the last successful start, or 0 if there is none. With 0
     * the elapsed time equals the current clock value, far above 31 s, so the first scan is not
     * held back.
     */
    override fun getLastScanTimestamp(): Long {
        return sharedPreferences.getLong("PREF_LAST_REVERSE_RING_SCAN_TS", 0L)
    }

    private val nearbyPermissionChangeListener = object : NearbyPermissionChangeListener {
        override fun onNearbyPermissionChanged() {
            // A permission change re-runs the whole tile evaluation rather than starting a scan
            // directly.
            beginScanningIfNecessary()
        }
    }

    private val bleConnectionListener = object : BleConnectionChangedListener {
        override fun onBleConnectionChanged(connected: Boolean) {
            if (connected) {
                beginScanningIfNecessary()
            } else {
                // Losing the adapter stops the scan and cancels the wake-up alarm. Only
                // reconnecting, a permission change or app start brings scanning back.
                stopScan(
                    tileClock.currentTimeMillis() - getLastScanTimestamp(), ScanStopReason.AdapterDisabled
                )
                Timber.d("Cancel alarm")
                restartAlarmScheduler.alarmManager.cancel(restartAlarmScheduler.alarmPendingIntent.value)
            }
        }

    }

    fun beginScanningIfNecessary() {
        // Drops the previous subscription so that repeated calls do not stack pipelines. A fresh
        // distinctUntilChanged then lets the first emission always act.
        disposables.clear()

        // Each visible-tile list is reduced to one flag on the computation scheduler. Only changes
        // of that flag reach the io scheduler, where they start or stop scanning.
        disposables.add(tileDb.getVisibleTilesObservable()
            .observeOn(tileSchedulers.computation2())
            .map { tiles ->
                tiles.any { tile -> isReverseRingEnabledTile(tile) }
            }
            .distinctUntilChanged()
            .observeOn(tileSchedulers.io2())
            .subscribe({ isEnabled ->
                if (isEnabled) {
                    restartScanIfAble()
                } else {
                    // Elapsed time since the last start, used only for the stop analytics.
                    val timeSinceLastScan = tileClock.currentTimeMillis() - getLastScanTimestamp()
                    stopScan(
                        timeSinceLastScan,
                        ScanStopReason.NoReverseRingTile
                    )
                    Timber.d("Cancel alarm")
                    restartAlarmScheduler.alarmManager.cancel(restartAlarmScheduler.alarmPendingIntent.value)
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    }

    /**
     * All five conditions must hold. A tile owned by another user or of tag or phone type never
     * enables scanning.
     */
    private fun isReverseRingEnabledTile(tile: Tile): Boolean {
        return tile.visible &&
                tile.ownerUserId == authenticationDelegate.userUuid &&
                tile.reverseRingEnabled1 &&
                !tile.isTagType() &&
                !tile.isPhoneTileType()
    }

    @Synchronized
    fun scheduleRestart(delayMillis: Long) {
        // cancel(true) may interrupt a restart that is already running. Clearing the field before
        // rescheduling keeps at most one pending future.
        restartScanFuture?.cancel(true)
        restartScanFuture = null

        Timber.d("restart reverse ring scan in: $delayMillis ms")
        restartScanFuture = scheduledExecutor.schedule(
            restartScanTask,
            delayMillis,
            TimeUnit.MILLISECONDS
        )
    }

    fun restartScanIfAble() {
        val timeSinceLastScan = tileClock.currentTimeMillis() - getLastScanTimestamp()
        // Throttle example: a last start 10,000 ms ago gives 10,000 < 31,000, so a retry is
        // scheduled in 21,000 ms and nothing starts now.
        if (timeSinceLastScan < 31000L) {
            Timber.d("cannot start scan: timeSinceLastScan=$timeSinceLastScan")
            scheduleRestart(31000L - timeSinceLastScan)
            return
        }

        // Stops any running scan and cancels a pending restart before starting, and emits a
        // SCAN_STOP event with reason Restart.
        stopScan(timeSinceLastScan, ScanStopReason.Restart)

        reverseRingScanner.startScan { result ->
            if (result.success) {
                Timber.d("Set alarm")
                // Cancels first so that only one alarm is pending. The new window opens 25 min
                // (1,500,000 ms) ahead and lasts 5 min. RTC_WAKEUP expects wall-clock time, hence
                // System.currentTimeMillis.
                restartAlarmScheduler.alarmManager.cancel(restartAlarmScheduler.alarmPendingIntent.value)
                restartAlarmScheduler.alarmManager.setWindow(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1500000L,
                    300000L,
                    restartAlarmScheduler.alarmPendingIntent.value
                )
                Timber.d("start scan: timeSinceLastScan=$timeSinceLastScan")
                logScanEvent("REVERSE_RING_SCAN_START", time = timeSinceLastScan)
                val event = Dcs.createEvent("SCAN_START", "Android", "C")
                event.bundle.put("type", ScanType.ReverseRing.label)
                event.bundle.put("time_since_last_scan", timeSinceLastScan)
                event.send()
                // The timestamp is taken when the callback runs, and only on success, so failed
                // starts do not reset the 31 s throttle.
                val timestamp = tileClock.currentTimeMillis()
                sharedPreferences.edit {
                    putLong("PREF_LAST_REVERSE_RING_SCAN_TS", timestamp)
                }
            } else {
                Timber.e(
                    "start scan error: timeSinceLastScan=$timeSinceLastScan failureReason=${result.failureReason}"
                )
                logScanEvent(
                    "REVERSE_RING_SCAN_FAILURE",
                    failureReason = result.failureReason,
                    time = timeSinceLastScan
                )
            }

            // Runs after both success and failure, scheduling the next attempt in 5 min. An
            // ADAPTER_OFF failure schedules nothing, and the adapter listener takes over.
            if (result.failureReason != ScanFailureReason.ADAPTER_OFF) {
                scheduleRestart(300000L)
            }
        }
    }

    @Synchronized
    fun stopScan(timeSinceLastScan: Long, failureReason: ScanStopReason) {
        // Cancelling here keeps a queued restart from undoing this stop.
        restartScanFuture?.cancel(true)
        restartScanFuture = null
        reverseRingScanner.stopScan(failureReason)

        Timber.d("stopped scan for $failureReason")
        logScanEvent("REVERSE_RING_SCAN_STOP", time = timeSinceLastScan)
        val event = Dcs.createEvent("SCAN_STOP", "Android", "C")
        event.bundle.put("type", ScanType.ReverseRing.label)
        event.bundle.put("reason", failureReason.toString())
        event.bundle.put("time_since_last_scan", timeSinceLastScan)
        event.send()
    }

    override fun onAppInitialize() {
        // Listeners are registered once at initialization. Scanning itself waits for onAppStart.
        nearbyPermissionNotifier.registerListener(nearbyPermissionChangeListener)
        bluetoothConnectionChangedManager.addListener(bleConnectionListener)
    }

    override fun onAppStart() {
        beginScanningIfNecessary()
    }

    fun logScanEvent(
        type: String,
        service: String? = "BLE",
        transport: String? = "C",
        failureReason: ScanFailureReason? = null,
        time: Long? = null
    ) {
        // Null service or transport fall back to the same defaults as the parameters, "BLE" and
        // "C".
        val event = Dcs.createEvent(type, service ?: "BLE", transport ?: "C")
        // only report times below one year
        if (time != null && time < 31536000000L) {
            event.bundle.put("time_since_last_scan", time)
        }
        failureReason?.let { reason ->
            event.bundle.put("failure_reason", reason.toString())
        }
        event.send()
    }
}
