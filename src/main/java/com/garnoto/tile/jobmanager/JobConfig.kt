package com.garnoto.tile.jobmanager

import android.os.Bundle

/**
 * What TileWorkManager.schedule needs to enqueue one job: the tag is the unique work name, the
 * jobHandlerTag names the TileJob that runs it; times are in seconds.
 */
class JobConfig {
    var tag: String = ""
    /**
     * Travels in the extras under "JOB_HANDLER_TAG": TileWorkManager hands the extras to
     * TileJobWorker as its input data, and the worker picks the job by that key.
     */
    var jobHandlerTag: String
        get() = extras.getString("JOB_HANDLER_TAG", "")
        set(value) = extras.putString("JOB_HANDLER_TAG", value)
    var replaceCurrent: Boolean = false
    var delayed: Boolean = false
    var delayedBySeconds: Int = 0
    var recurring: Boolean = false
    var windowStart: Int = 0
    var windowEnd: Int = 0
    var lifetime: JobLifetime = JobLifetime.UNTIL_NEXT_BOOT
    var requireNetwork: Boolean = false
    var requireUnmeteredNetwork: Boolean = false
    var requireCharging: Boolean = false
    var retryPolicy: RetryPolicy = RetryPolicy.RETRY_POLICY_DEFAULT
    var initialBackoff: Int = 0
    var maximumBackoff: Int = 0
    var extras: Bundle = Bundle()
}
