/*
 * Arbitrates Bluetooth scan requests so that one scan runs at a time. Waiting requests sit in a
 * queue ordered by configuration priority. Start, stop and stopped calls are posted to the
 * executor, and there onScanRequested decides whether a request shares the running scan, waits,
 * starts, or forces a restart. Stop timers live in scheduledStop. Each change writes a JSON
 * snapshot of the running scan to shared preferences, and construction reads it back to resume the
 * scan and its remaining time.
 */
package com.pelsaza.android.ble.scan.client

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelsaza.android.ble.scan.ScanResultReceiver
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanDataChecker.*
import com.pelsaza.android.ble.scan.scanner.BluetoothScanner
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.ble.scan.type.ScanConfiguration
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.NullStringSharedPreference
import com.pelsaza.utils.kotlin.toJson2
import timber.log.Timber
import java.util.PriorityQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
internal class ScanClientImpl(
    private val bluetoothScanner: BluetoothScanner,
    private val scanConfigurationFactory: ScanConfigurationFactory,
    private val executor: ScheduledExecutorService,
    @TilePrefs tilePrefs: SharedPreferences,
    private val tileClock: TileClock,
) : ScanClient {

    /**
     * Holds requests waiting for the running scan to end, and also the running one when a filter
     * change preempts it.
     */
    private val scanQueue = PriorityQueue<ScanData>(1, priorityComparator)
    private var scheduledStop: ScheduledFuture<*>? = null
    /**
     * Set only once the scanner confirms a start, or on restore. Null when idle, which makes
     * onScanRequested choose START and scheduleStop do nothing.
     */
    private var currentScanData: ScanData? = null

    private val scanDataPrefs = NullStringSharedPreference(tilePrefs, "current_scan_data_set")
    private var scanDataSet: String? by scanDataPrefs

    /**
     * Runs during construction, so an interrupted scan is resumed before any request is handled;
     * unreadable JSON is logged and ignored.
     */
    init {
        val scanDataString = scanDataSet
        if (scanDataString != null) {
            val parsedScanDataSet = try {
                Gson().fromJson(scanDataString, ScanDataSet::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
            if (parsedScanDataSet != null) {
                restoreScanDataSet(parsedScanDataSet)
            }
        }
    }

    /**
     * Only listed types with a BluetoothScanReceiver can be restored; an unknown label or missing
     * configuration leaves the client idle.
     */
    private fun restoreScanDataSet(parsedScanDataSet: ScanDataSet) {
        Timber.d("scan data was stored: $parsedScanDataSet")
        val allScanTypes = listOf(
            ScanType.Activation,
            ScanType.ScanAndSecure,
            ScanType.SmartAlerts,
            ScanType.VoiceAssistant,
            ScanType.Foreground,
            ScanType.LocationUpdate,
            ScanType.ReverseRing,
            ScanType.BleCheck,
        )
        val scanType =
            allScanTypes.find { it.receiver is ScanResultReceiver.BluetoothScanReceiver && it.label == parsedScanDataSet.scanType }
                ?: return
        val scanConfig = scanConfigurationFactory.configurationFor(scanType) ?: return

        val duration = parsedScanDataSet.duration
        val scanData = ScanData(
            scanConfig,
            scanType,
            duration
        )

        // Marked running before the stop requests below so they find a scan to stop; the save also
        // resets the stored start time to now.
        currentScanData = scanData
        saveScanDataSet(scanData)
        bluetoothScanner.startPendingScan(scanType, scanConfig, ScanFailureCallback(this))
        // Example: duration 30000, saved 12000 ms ago, so the stop is scheduled in 18000 ms; at
        // 30000 ms or more elapsed the scan stops at once.
        if (duration != null) {
            val scanDuration = tileClock.currentTimeMillis() - parsedScanDataSet.scanStartTime
            if (scanDuration < duration) {
                val durationLeft = duration - scanDuration
                Timber.d("Stop Scan in $durationLeft ms scanType: $scanType")
                stopScan(scanType, durationLeft, ScanStopReason.ScanTimeout)
            } else {
                Timber.d("Stop Scan in 0 ms")
                onScanStopped(ScanStopReason.ScanTimeout)
            }
        } else if (scanType is ScanType.Foreground) {
            stopScan(scanType, 20_000L, ScanStopReason.ScanTimeout)
            Timber.d("Stop Scan in 20000 ms - Foreground scan is stopped by app killing.")
        } else {
            Timber.d("Stop Scan in 0 ms")
            onScanStopped(ScanStopReason.AppRestarted)
        }
    }

    override fun startScan(scanType: ScanType, timeout: Long?) {
        val scanConfig = scanConfigurationFactory.configurationFor(scanType) ?: return
        executor.execute {
            onScanRequested(timeout, scanConfig, scanType, this)
        }
    }

    /**
     * A type that only shares the running scan is detached without stopping it. A type other than
     * the running one cannot shorten an already timed scan. Otherwise a stop is scheduled, even
     * for 0 ms.
     */
    override fun stopScan(scanType: ScanType, timeMillis: Long, stopReason: ScanStopReason) {
        executor.execute {
            if (currentScanData?.additionalScanTypes?.remove(scanType) == true) {
                Timber.i("current scan is also running for scanType: $scanType. no need to restart. it will continue to scan for ${currentScanData?.currentType()}")
                return@execute
            }
            if (scheduledStop?.isDone == false && currentScanData?.duration != null && currentScanData?.currentType() != scanType) {
                Timber.i("scan type is updated and the scan will be running no longer than ${currentScanData?.duration} ms")
                return@execute
            }
            scheduleStop(timeMillis, stopReason)
        }
    }

    override fun onScanStopped(stopReason: ScanStopReason) {
        executor.execute {
            stopScanInternal(stopReason)
        }
    }

    /**
     * Takes the highest-priority queued request, which may be an older one rather than the one
     * just added. A failed start never sets currentScanData, so the client stays idle.
     */
    private fun startNextScan() {
        val scanData = scanQueue.poll()
        Timber.i("Scan queue: $scanQueue")
        if (scanData == null) {
            return
        }
        val scanConfig = scanData.scanConfig
        Timber.i("attempting to start scanType $scanConfig")
        val scanType = scanData.currentType()
        bluetoothScanner.startScan(
            scanType,
            scanConfig,
            { startedType ->
                currentScanData = scanData
                saveScanDataSet(scanData)
                scanData.duration?.let { duration ->
                    scheduleStop(
                        duration,
                        ScanStopReason.ScanTimeout,
                        true
                    )
                }
                Timber.i("actually starting $startedType scan")
            },
            ScanFailureCallback(this)
        )
    }

    /**
     * Cancels any pending stop first; a null time counts as 0. With force and 0 the scan stops on
     * the calling thread; otherwise an executor task is scheduled.
     */
    private fun scheduleStop(timeMillis: Long?, stopReason: ScanStopReason, force: Boolean = false) {
        if (scheduledStop?.cancel(false) == true) {
            Timber.i("stop schedule is canceled")
        }
        if (currentScanData == null) {
            Timber.i("stop task is NOT scheduled since no scanner is running")
            return
        }
        val scheduledTime = timeMillis ?: 0L
        Timber.i("stop task is scheduled in ${timeMillis ?: 0L} ms")
        // Stores the delay as the duration counted from now, which is what restore subtracts
        // elapsed time from; null keeps the scan's own duration.
        saveScanDataSet(currentScanData, duration = timeMillis)

        if (!force || scheduledTime != 0L) {
            scheduledStop = executor.schedule(
                Runnable {
                    stopScanInternal(stopReason)
                },
                scheduledTime,
                TimeUnit.MILLISECONDS
            )
        } else {
            stopScanInternal(stopReason)
        }
    }

    /**
     * State is cleared only inside the scanner's callback, once the stop is reported.
     */
    private fun stopScanInternal(stopReason: ScanStopReason) {
        Timber.i("attempting to stop scanType ${currentScanData ?: ScanType.None} due to $stopReason")
        bluetoothScanner.stopScan(stopReason) { stoppedRequiredScanner ->
            if (stoppedRequiredScanner && scanQueue.isEmpty()) {
                startScan(ScanType.BleCheck, 10_000L)
            }
            Timber.i("Actually stopping scan")
            currentScanData = null
            saveScanDataSet(null)
            scheduledStop?.cancel(false)
            scheduledStop = null
            startNextScan()
        }
    }

    /**
     * The start time saved is always now, so restore measures elapsed time from the last save;
     * null clears the snapshot.
     */
    private fun saveScanDataSet(scanData: ScanData?, duration: Long? = null) {
        scanDataSet = scanData?.let {
            ScanDataSet(
                it.currentType().label,
                duration ?: it.duration,
                tileClock.currentTimeMillis()
            ).toJson2()
        }
    }

    companion object {

        /**
         * Reversed comparison puts the highest priority at the head: with 1 and 3 queued, 3 is
         * polled first.
         */
        private val priorityComparator = Comparator<ScanData> { o1, o2 ->
            o2.scanConfig.priority.compareTo(o1.scanConfig.priority)
        }

        fun onScanRequested(
            timeoutMillis: Long?,
            scanConfig: ScanConfiguration,
            scanType: ScanType,
            client: ScanClientImpl
        ) {
            // A timeout of 0 and a null timeout both leave the duration unset, so no timed stop
            // follows.
            val scanData =
                if (timeoutMillis == 0L) {
                    ScanData(scanConfig, scanType, null)
                } else {
                    ScanData(scanConfig, scanType, timeoutMillis)
                }

            val currentScanData = client.currentScanData
            val currentType = client.currentScanData?.currentType()
            val currentPriority = client.currentScanData?.scanConfig?.priority
            val newType = scanData.currentType()
            val queue = client.scanQueue

            // Avoids queuing an identical request twice; equality includes duration, so a
            // different timeout is not removed.
            if (queue.remove(scanData)) {
                Timber.i("Removed scanData $newType from the queue: $queue\"")
            }

            // In order: idle starts; a different filter restarts only for strictly higher
            // priority, else waits; a different receiver always restarts; otherwise higher
            // priority restarts and equal or lower shares. Example: running priority 2, same
            // filter and receiver, new 2 gives CONTINUED.
            val checker = when {
                currentScanData == null -> START

                currentScanData.scanConfig.filters != scanConfig.filters -> {
                    if (currentScanData.scanConfig.priority < scanConfig.priority) {
                        RESTART_FILTER_CHANGED
                    } else {
                        ADD
                    }
                }

                currentScanData.currentType().receiver != newType.receiver -> RESTART_SCAN_RESULT_RECEIVER
                currentScanData.scanConfig.priority < scanConfig.priority -> RESTART_SAME_FILTER_HIGHER_PRIORITY
                else -> CONTINUED
            }

            if (checker != CONTINUED) {
                Timber.i("Adding ${scanData.scanConfig} to the queue: $queue\"")
                queue.add(scanData)
                // The preempted scan is queued again so it resumes after the higher-priority one
                // stops.
                if (checker == RESTART_FILTER_CHANGED) {
                    currentScanData?.let { queue.add(it) }
                }
            }
            when (checker) {
                CONTINUED -> {
                    Timber.i("Scan ScanType $currentType with scanConfig priority $currentPriority is running. No need to stop/start scanner")
                    client.currentScanData?.let { currentScanDataImpl ->
                        // set the duration variable to latest value, so it is correctly restored when service restarts before duration passes
                        scanData.duration?.let { currentScanDataImpl.duration = it }

                        // The requester becomes the reported current type, and a later stopScan
                        // for it only detaches it.
                        if (scanData.scanType != currentScanDataImpl.scanType && !currentScanDataImpl.additionalScanTypes.contains(
                                scanData.scanType
                            )
                        ) {
                            currentScanDataImpl.additionalScanTypes.add(scanData.scanType)
                        }
                    }
                    // A positive timeout replaces any timer with one that many ms from now; a
                    // null, 0 or negative timeout cancels a pending timer so the scan runs until
                    // stopped.
                    if (timeoutMillis != null && timeoutMillis > 0) {
                        Timber.i("Stop scan will be delayed in $timeoutMillis ms")
                        client.scheduleStop(timeoutMillis, ScanStopReason.ScanTimeout, true)
                    } else if (client.scheduledStop?.isDone == false) {
                        Timber.i("Cancel scheduled stop task")
                        client.currentScanData?.duration = null // prevent re-scheduling
                        client.scheduledStop?.cancel(false)
                        client.scheduledStop = null
                    }
                    client.saveScanDataSet(client.currentScanData)
                }

                START -> {
                    Timber.i("No scan is running. It will start scan type $scanType")
                    // The request is already queued, so it starts unless a higher-priority request
                    // was waiting.
                    client.startNextScan()
                }

                RESTART_FILTER_CHANGED,
                RESTART_SAME_FILTER_HIGHER_PRIORITY,
                RESTART_SCAN_RESULT_RECEIVER,
                -> {
                    Timber.i("Scan ScanType $currentType with scanConfig priority $currentPriority is running. It will restart with scan type $scanType with ${scanConfig.priority} ${scanType.receiver}")
                    // Stops inline; the stop callback then starts the queue head.
                    client.scheduleStop(
                        0L,
                        ScanStopReason.RestartWithNewConfig(
                            client.currentScanData?.currentType(),
                            scanType
                        ),
                        true
                    )
                }

                ADD -> {
                    Timber.i("Scan ScanType $currentType is added to queue. No need to stop/start scanner")
                }
            }
        }
    }
}
