/*
 * Runs the batch location update as a job and controls when that job is queued. run maps the
 * reporter's result to a job result, and every outcome except a retry clears the scheduler's
 * timestamp. While the timestamp is set, schedule ignores new triggers, so many updates share one
 * delayed job. runImmediately queues an urgent job only after a RETRY result, and cancelAll
 * removes both job tags. Every step runs under one shared lock, so job runs, scheduling and
 * cancelling never interleave.
 */
package com.garnoto.tile.locationupdate.api

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobLifetime
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter.Result
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

class BatchUpdateJob : TileJob {

    companion object {
        /**
         * Shared by run and every Scheduler method, because the nested class can reach the outer
         * companion's private members.
         */
        private val lock = Any()
    }

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var batchUpdateReporter: BatchUpdateReporter

    init {
        // Injection runs at construction, so both fields are set before run can be called.
        TileApplication.appComponent().injectBatchUpdateJob(this)
    }

    override fun run(params: TileJobParams): TileJobResult {
        synchronized(lock) {
            Timber.d("onRunJob")
            // The reporter is called while the lock is held, so scheduling waits until this result
            // is known.
            return when (batchUpdateReporter.getResult()) {
                Result.SUCCESS -> TileJobResult.RESULT_SUCCESS
                Result.RETRY -> TileJobResult.RESULT_FAIL_RETRY
                Result.FAIL -> TileJobResult.RESULT_FAIL_NORETRY
                // INCOMPLETE has no job result, so run throws here, the also block is skipped and
                // the timestamp stays set.
                Result.INCOMPLETE -> throw IllegalStateException("Incomplete result unexpected")
            }.also {
                // A retrying run keeps the timestamp, so schedule stays a no-op until the retried
                // job finishes. Success or a permanent failure clears it, so the next trigger
                // queues a new job.
                if (it != TileJobResult.RESULT_FAIL_RETRY) {
                    scheduler.clearTimestamp()
                }
            }
        }
    }

    class Scheduler @Inject constructor(
        jobManager: JobManager,
        private val batchUpdateReporterLazy: Lazy<BatchUpdateReporter>
    ) {
        private val _jobManager: JobManager = jobManager

        /**
         * Null means no batch job is pending. Only schedule sets it, and only clearTimestamp or
         * cancelAll clears it.
         */
        private var _timestamp: Long? = null
        var timestamp: Long?
            get() = _timestamp
            private set(value) {
                _timestamp = value
            }

        /**
         * Clear the timestamp
         *
         */
        fun clearTimestamp() {
            synchronized(lock) {
                Timber.d("clearTimestamp()")
                timestamp = null
            }
        }

        /**
         * Schedule BatchUpdateJob to run immediately
         *
         */
        fun runImmediately() {
            synchronized(lock) {
                Timber.d("runImmediately()")
                // Ensure that immediate Job is submitted only on retry
                val lastResult = batchUpdateReporterLazy.get().getResult()
                // The reporter is fetched lazily at call time. SUCCESS, FAIL or INCOMPLETE queue
                // nothing.
                if (lastResult == Result.RETRY) {
                    val jobConfig = JobConfig().apply {
                        // The urgent job has its own tag, so cancelAll must cancel it separately
                        // from the delayed job.
                        tag = "UrgentBatchUpdateJob"
                        jobHandlerTag = "UrgentBatchUpdateJob"
                        lifetime = JobLifetime.FOREVER
                    }
                    _jobManager.schedule(jobConfig)
                }
            }
        }

        /**
         * Schedule BatchUpdateJob to run after the batch delay. The first trigger timestamp is kept
         * until the job has run, so later updates join the job already scheduled.
         *
         */
        fun schedule(triggerTimestamp: Long) {
            synchronized(lock) {
                // Example: schedule(1000) stores 1000 and queues the job. A later schedule(2000)
                // returns here before the job runs, and 1000 is kept.
                if (timestamp != null) {
                    Timber.d("schedule(): already scheduled for timestamp=$timestamp")
                    return
                }
                Timber.d("schedule(): timestamp=$triggerTimestamp")
                timestamp = triggerTimestamp
                val jobConfig = JobConfig().apply {
                    tag = "BatchUpdateJob"
                    jobHandlerTag = "BatchUpdateJob"
                    // The job is requested with a 31-second delay and a network requirement.
                    delayed = true
                    delayedBySeconds = JOB_DELAY_SECONDS
                    requireNetwork = true
                    replaceCurrent = true
                    lifetime = JobLifetime.FOREVER
                }
                _jobManager.schedule(jobConfig)
            }
        }

        /**
         * Cancel every scheduled BatchUpdateJob and clear the timestamp
         *
         */
        fun cancelAll() {
            synchronized(lock) {
                Timber.d("cancelAll()")
                // Clearing under the lock means the next schedule call queues a fresh job.
                timestamp = null
                _jobManager.cancelJobsByTag("BatchUpdateJob")
                _jobManager.cancelJobsByTag("UrgentBatchUpdateJob")
            }
        }

        companion object {
            /**
             * The default of the "job_delay_seconds" batch update flag.
             */
            private const val JOB_DELAY_SECONDS = 31
        }
    }
}
