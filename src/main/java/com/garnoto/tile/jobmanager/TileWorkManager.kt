/*
 * Implements JobManager on top of WorkManager and forwards job-start events to registered
 * listeners. schedule validates a JobConfig, logs it, then builds a periodic request when
 * recurring is set and a one-time request otherwise. Both kinds run TileJobWorker with the
 * config's extras as input data and take their delay, backoff and constraints from applyConfig.
 * Both are enqueued as unique work named by the config's tag.
 */
package com.garnoto.tile.jobmanager

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.time.Duration
import timber.log.Timber

class TileWorkManager(workManagerImpl: WorkManager) : JobManager, TileJobListener {
    private val workManager: WorkManager = workManagerImpl
    /**
     * Receives every onJobStarted call this object gets; callers add to this list directly.
     */
    val listeners = ArrayList<TileJobListener>()

    /**
     * Cancels by WorkManager tag, which schedule sets to jobConfig.tag, not to the handler tag.
     */
    override fun cancelJobsByTag(tag: String) {
        workManager.cancelAllWorkByTag(tag)
    }

    override fun cancelAllJobs() {
        workManager.cancelAllWork()
    }

    override fun schedule(jobConfig: JobConfig) {
        // Only the handler tag must be non-empty; jobConfig.tag, used as the unique work name, is
        // not checked.
        require(jobConfig.jobHandlerTag.isNotEmpty()) { "should provide valid jobHandlerTag" }
        if (jobConfig.delayed) {
            // The delay is checked only when delayed is set. For example, delayed=false with
            // delayedBySeconds=-5 passes, and applyConfig then ignores the value.
            require(jobConfig.delayedBySeconds >= 0) {
                "delayedBySeconds should be >= 0, jobTag = ${jobConfig.jobHandlerTag}"
            }
        }
        if (jobConfig.recurring) {
            // Recurring jobs need a windowEnd that is nonzero and at least windowStart; for
            // example, start 600 with end 300 is rejected.
            require(jobConfig.windowEnd != 0) {
                "recurring job must have non-zero windowEnd, jobTag = ${jobConfig.jobHandlerTag}"
            }
            require(jobConfig.windowEnd >= jobConfig.windowStart) {
                "recurring job must satisfy windowEnd >= windowStart, jobTag = ${jobConfig.jobHandlerTag}"
            }
        }

        val bundle = jobConfig.extras

        // The summary is built only for logging. requireIdle and startOnlyIfStopped are printed as
        // fixed false, matching applyConfig, which always sets device idle to false.
        val msg = buildString {
            append("JobConfig: tag=").append(jobConfig.tag)
            append(", jobHandlerTag=").append(jobConfig.jobHandlerTag)
            append(", replaceCurrent=").append(jobConfig.replaceCurrent)
            append(", delayed=").append(jobConfig.delayed)
            append(", delayedBySeconds=").append(jobConfig.delayedBySeconds)
            append(", recurring=").append(jobConfig.recurring)
            append(", windowStart=").append(jobConfig.windowStart)
            append(", windowEnd=").append(jobConfig.windowEnd)
            append(", lifetime=").append(jobConfig.lifetime)
            append(", requireNetwork=").append(jobConfig.requireNetwork)
            append(",requireUnmeteredNetwork=").append(jobConfig.requireUnmeteredNetwork)
            append(", requireIdle=").append(false)
            append(", requireChargin=").append(jobConfig.requireCharging)
            append(", retryPolicy=").append(jobConfig.retryPolicy)
            append(", initialBackoff=").append(jobConfig.initialBackoff)
            append(", maximumBackoff=").append(jobConfig.maximumBackoff)
            append(", extras=").append(bundle)
            append(", startOnlyIfStopped=").append(false)
        }
        Timber.d("schedule - jobConfig=$msg")
        if (jobConfig.recurring) {
            Timber.d("createPeriodicWorkRequest for tag=${jobConfig.tag}")
            // The interval is windowEnd seconds and the flex is windowEnd minus windowStart. So
            // windowStart=600 and windowEnd=900 repeat every 900 s, runnable in the last 300 s of
            // each period; WorkManager raises values below its minimums.
            val builder = PeriodicWorkRequest.Builder(TileJobWorker::class.java,
                    Duration.ofSeconds(jobConfig.windowEnd.toLong()),
                    Duration.ofSeconds(jobConfig.windowEnd.toLong() - jobConfig.windowStart))
                    .addTag(jobConfig.tag)
                    .setInputData(jobConfig.extras.toData())
            applyConfig(builder, jobConfig)

            val request = builder.build()

            // REPLACE cancels existing periodic work with the same name and enqueues this one,
            // while KEEP leaves the existing work and drops this request.
            val existingWorkPolicy = if (jobConfig.replaceCurrent) {
                ExistingPeriodicWorkPolicy.REPLACE
            } else {
                ExistingPeriodicWorkPolicy.KEEP
            }
            workManager.enqueueUniquePeriodicWork(jobConfig.tag, existingWorkPolicy, request)
        } else {
            Timber.d("createOneTimeWorkRequest for tag=${jobConfig.tag}")
            val builder = OneTimeWorkRequest.Builder(TileJobWorker::class.java).addTag(jobConfig.tag)
                    .setInputData(jobConfig.extras.toData())
            applyConfig(builder, jobConfig)

            val request = builder.build()

            // Same choice for one-time work; the policy matters only when unfinished work with
            // this name already exists.
            val existingWorkPolicy = if (jobConfig.replaceCurrent) {
                ExistingWorkPolicy.REPLACE
            } else {
                ExistingWorkPolicy.KEEP
            }
            workManager.enqueueUniqueWork(jobConfig.tag, existingWorkPolicy, request)
        }
    }

    /**
     * Forwards the tag to each registered listener in insertion order.
     */
    override fun onJobStarted(jobTag: String) {
        listeners.forEach { it.onJobStarted(jobTag) }
    }
}

/**
 * Shared by both request kinds, so one-time and periodic jobs get the same delay, backoff and
 * constraint handling.
 */
fun applyConfig(builder: WorkRequest.Builder<*, *>, jobConfig: JobConfig) {
    if (jobConfig.delayed) {
        builder.setInitialDelay(Duration.ofSeconds(jobConfig.delayedBySeconds.toLong()))
    }

    // map the job's retry policy to a WorkManager backoff policy
    val policy = when (jobConfig.retryPolicy) {
        RetryPolicy.RETRY_POLICY_DEFAULT, RetryPolicy.RETRY_POLICY_EXPONENTIAL -> BackoffPolicy.EXPONENTIAL
        RetryPolicy.RETRY_POLICY_LINEAR -> BackoffPolicy.LINEAR
    }

    // Backoff is set on every request, even for jobs that never ask to retry. initialBackoff
    // seconds set the first retry delay, while maximumBackoff is only logged and never passed on.
    builder.setBackoffCriteria(policy,
            Duration.ofSeconds(jobConfig.initialBackoff.toLong()))

    // requireNetwork wins when both flags are set, giving CONNECTED. For example,
    // requireNetwork=false with requireUnmeteredNetwork=true gives UNMETERED.
    val networkType = when {
        jobConfig.requireNetwork -> NetworkType.CONNECTED
        jobConfig.requireUnmeteredNetwork -> NetworkType.UNMETERED
        else -> NetworkType.NOT_REQUIRED
    }

    builder.setConstraints(Constraints.Builder()
            .setRequiredNetworkType(networkType)
            .setRequiresCharging(jobConfig.requireCharging)
            .setRequiresDeviceIdle(false)
            .build())
}
