package com.pelsaza.android.networkclock

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.pelsaza.android.networkclock.NetworkClock.ClockCorrection
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * Keeps the offset between the device clock and network time, resyncing over SNTP when needed.
 */
internal class NetworkClockImpl(
    private val dao: NetworkClockDao,
    private val sntpClient: SntpClient,
    private val androidClocks: AndroidClocks,
    private val workManager: WorkManager,
    private val scope: CoroutineScope,
    private val jumpThresholdMs: Long,
    private val validityWindowMs: Long,
    timeChangeReceiver: TimeChangeReceiver
) : NetworkClock {

    companion object {
        /**
         * Reads appContext and both default settings at first access, so they must be set before
         * this, including through RetrySyncWorker. With a zero validity window isClockSynced never
         * returns true, so every check syncs.
         */
        val instance: Lazy<NetworkClockImpl> = lazy {
            NetworkClockImpl(
                dao = NetworkClockDaoImpl(appContext),
                sntpClient = SntpClientImpl(),
                androidClocks = AndroidClocksImpl(),
                workManager = WorkManagerImpl.getInstance(appContext),
                timeChangeReceiver = TimeChangeReceiver(appContext),
                scope = CoroutineScope(Dispatchers.IO),
                jumpThresholdMs = defaultJumpThresholdMs,
                validityWindowMs = defaultValidityWindowMs
            )
        }

        /**
         * Ask for network time and then on success store the result.  On failure, enqueue the
         * work in WorkManager and attempt to retry later.
         */
        private suspend fun NetworkClockImpl.syncOrScheduleRetry(): Boolean =
            if (syncWithSntp()) {
                // Time was successfully retrieved and stored
                true
            } else {
                // Time obtaining failed
                val retryWork = OneTimeWorkRequest.Builder(RetrySyncWorker::class.java)
                    .apply {
                        // The retry only runs once the device has a network connection.
                        setConstraints(
                            Constraints.Builder()
                                .apply { setRequiredNetworkType(NetworkType.CONNECTED) }
                                .build()
                        )
                    }
                    .build()

                // The unique name with KEEP leaves any retry already queued in place, so at most
                // one retry is pending.
                workManager.enqueueUniqueWork(
                    "com.pelsaza.android.networkclock.RetrySyncWorker",
                    ExistingWorkPolicy.KEEP,
                    retryWork
                )
                false
            }

        lateinit var appContext: Context

        /**
         * Differences from network time below this number of milliseconds are not treated as a
         * clock jump.
         */
        var defaultJumpThresholdMs: Long = 0

        /**
         * If the boot timestamp has moved by this number of milliseconds or more, resync.
         */
        var defaultValidityWindowMs: Long = 0
    }

    /**
     * Prevents multiple concurrent requests.
     */
    private val syncInProgress = AtomicBoolean(false)

    /**
     * Re-checks the clock whenever the system time, date or time zone changes.
     */
    private val syncCallback: () -> Unit = { checkAndSyncIfNecessary() }

    /**
     * Runs in declaration order, so syncInProgress and syncCallback must be declared above this
     * block. The initial check covers changes made while the app was not running.
     */
    init {
        timeChangeReceiver.callbacks += TimeChangeReceiver.Callback(syncCallback)
        timeChangeReceiver.registerReceiver()
        checkAndSyncIfNecessary()
    }

    private val mutableClockCorrections = MutableSharedFlow<ClockCorrection>()

    override val clockCorrections: SharedFlow<ClockCorrection> = mutableClockCorrections.asSharedFlow()

    /**
     * Starts a sync unless the clock is already synced or a sync is in progress.
     */
    private fun checkAndSyncIfNecessary() {
        // Check if our clock is significantly different than the previous boot
        if (!isClockSynced() && !syncInProgress.getAndSet(true)) {
            // Launched because this runs from the constructor and from broadcast callbacks, which
            // cannot suspend.
            scope.launch { syncOrScheduleRetry() }
        }
    }

    /**
     * Check if the current boot timestamp still matches the stored one within the validity window.
     */
    override fun isClockSynced(): Boolean =
        abs(androidClocks.now() - androidClocks.elapsedRealtime() - dao.getUptimeOffset()) < validityWindowMs

    /**
     * Worker that will retry getting the network time.
     */
    class RetrySyncWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {

        override suspend fun doWork(): Result {
            return withContext(Dispatchers.IO) {
                // Calls syncWithSntp directly, not syncOrScheduleRetry, so a failure is retried by
                // WorkManager instead of queueing more unique work.
                if (instance.value.syncWithSntp()) Result.success() else Result.retry()
            }
        }
    }

    /**
     * Ask for network time.  On success, store the result in the device offset and identify any
     * time jumps.  On failure, no action is taken.
     *
     * @return True when network time was retrieved, false when it failed.
     */
    private suspend fun syncWithSntp(): Boolean {
        // Set here too because the worker path skips the getAndSet check in
        // checkAndSyncIfNecessary.
        syncInProgress.set(true)
        val networkTime = sntpClient.requestNetworkTime()?.also { serverTime ->
            // Publish previous system clock time if there is a jump
            val previousTimestamp = androidClocks.now() + dao.getServerOffset()
            // Example: now 1_000, stored server offset 0 and server time 61_000 give a jump of
            // 60_000.
            val jumpMs = abs(previousTimestamp - serverTime)
            if (jumpMs < jumpThresholdMs) {
                // The system clock is close enough. Just update the uptime offset in the database.
                dao.setUptimeOffset(androidClocks.now() - androidClocks.elapsedRealtime())
            } else {
                // The system clock appears to have jumped. Capture the jump and update the database.

                // Save new offset to get us to proper network time
                val currentOffsetMs = serverTime - androidClocks.now()
                // Offsets under the threshold are stored as 0, so small drift never becomes a
                // correction.
                val offsetMs =
                    if (abs(currentOffsetMs) < jumpThresholdMs) 0 else currentOffsetMs
                dao.setServerOffset(offsetMs)
                // Stores the boot time in wall-clock terms. Example: now 1_000_000 and elapsed
                // 400_000 store 600_000.
                dao.setUptimeOffset(androidClocks.now() - androidClocks.elapsedRealtime())

                // Publish our new and previous "current time"
                val newCurrentTimestamp = androidClocks.now() + dao.getServerOffset()
                Timber.v("Clock change: newTs=$newCurrentTimestamp previousTs=$previousTimestamp")
                // Emitted in a separate coroutine because emit suspends until subscribers receive
                // it. With no subscribers the value is dropped.
                scope.launch {
                    mutableClockCorrections.emit(
                        ClockCorrection(
                            previousTimestamp,
                            newCurrentTimestamp
                        )
                    )
                }
            }
        }
        // Cleared for both results so later checks can start a new sync.
        syncInProgress.set(false)
        return networkTime != null
    }
}
