package com.garnoto.tile.jobmanager

import android.os.Bundle

/**
 * Chained form of a JobConfig, as the older jobs write it. The tag names the scheduled work (and
 * is what cancel takes); the job name, type or service names the handler that runs it. Windows
 * are in seconds: a recurring job repeats every windowEnd seconds with a flex of
 * windowEnd - windowStart, as TileWorkManager reads them.
 */
class JobBuilder {
    @JvmField
    var tag: String = ""

    /** The handler tag; the setJobName/setJobType/setService/setName setters write this one. */
    @JvmField
    var jobId: String = ""

    @JvmField
    var recurring: Boolean = false

    @JvmField
    var lifetime: JobLifetime = JobLifetime.UNTIL_NEXT_BOOT

    @JvmField
    var replaceCurrent: Boolean = false

    @JvmField
    var mode: Int = 0

    private var delayed = false
    private var delayedBySeconds = 0
    private var windowStart = 0
    private var windowEnd = 0
    private var requireNetwork = false
    private var requireUnmeteredNetwork = false
    private var initialBackoff = 0
    private var extras = Bundle()

    /** Same as tag; the Kotlin jobs set this one. */
    @JvmField
    var jobTag: String = ""

    /** Same as jobId; the Kotlin jobs set this one or name. */
    @JvmField
    var jobName: String = ""

    @JvmField
    var name: String = ""

    fun setTag(tag: String): JobBuilder = apply { this.tag = tag }

    fun setJobName(jobName: String): JobBuilder = apply { jobId = jobName }

    fun setJobType(jobType: String): JobBuilder = apply { jobId = jobType }

    fun setName(name: String): JobBuilder = apply { jobId = name }

    fun setService(service: String): JobBuilder = apply { jobId = service }

    fun setServiceName(serviceName: String): JobBuilder = apply { jobId = serviceName }

    fun setMode(mode: Int): JobBuilder = apply { this.mode = mode }

    fun setRecurring(): JobBuilder = apply { recurring = true }

    fun setRecurring(recurring: Boolean): JobBuilder = apply { this.recurring = recurring }

    fun setOneOff(): JobBuilder = apply { recurring = false }

    /** Repeats every intervalSeconds, running anywhere in the last flexSeconds of each period. */
    fun setPeriodic(intervalSeconds: Int, flexSeconds: Int): JobBuilder = apply {
        windowEnd = intervalSeconds
        windowStart = intervalSeconds - flexSeconds
    }

    fun setPeriod(intervalSeconds: Int, flexSeconds: Int): JobBuilder = setPeriodic(intervalSeconds, flexSeconds)

    fun setExecutionWindow(intervalSeconds: Int, flexSeconds: Int): JobBuilder = setPeriodic(intervalSeconds, flexSeconds)

    fun setRecurrence(intervalSeconds: Int, flexSeconds: Int): JobBuilder = setPeriodic(intervalSeconds, flexSeconds)

    fun setPeriodMs(periodMs: Long): JobBuilder = apply {
        windowEnd = (periodMs / 1000).toInt()
        recurring = true
    }

    fun setWindow(windowStart: Int, windowEnd: Int): JobBuilder = apply {
        this.windowStart = windowStart
        this.windowEnd = windowEnd
    }

    fun setWindowStart(windowStart: Int): JobBuilder = apply { this.windowStart = windowStart }

    fun setDelaySeconds(delaySeconds: Int): JobBuilder = apply {
        delayed = true
        delayedBySeconds = delaySeconds
    }

    fun setPersisted(): JobBuilder = apply { lifetime = JobLifetime.FOREVER }

    fun setPersisted(persisted: Boolean): JobBuilder = apply {
        lifetime = if (persisted) JobLifetime.FOREVER else JobLifetime.UNTIL_NEXT_BOOT
    }

    fun setPersistent(): JobBuilder = setPersisted()

    fun setReplaceCurrent(): JobBuilder = apply { replaceCurrent = true }

    fun setReplaceCurrent(replaceCurrent: Boolean): JobBuilder = apply { this.replaceCurrent = replaceCurrent }

    fun setUpdateCurrent(): JobBuilder = setReplaceCurrent()

    fun setBackoff(backoffSeconds: Int): JobBuilder = apply { initialBackoff = backoffSeconds }

    fun requireNetwork(): JobBuilder = apply { requireNetwork = true }

    fun requireAnyNetwork(): JobBuilder = requireNetwork()

    fun requireUnmeteredNetwork(): JobBuilder = apply { requireUnmeteredNetwork = true }

    fun setExtras(extras: Bundle): JobBuilder = apply { this.extras = extras }

    fun putExtra(key: String, value: String?): JobBuilder = apply { extras.putString(key, value) }

    fun putString(key: String, value: String?): JobBuilder = apply { extras.putString(key, value) }

    fun putInt(key: String, value: Int): JobBuilder = apply { extras.putInt(key, value) }

    fun put(key: String, value: Double): JobBuilder = apply { extras.putDouble(key, value) }

    fun applyDefaults(): JobBuilder = this

    fun complete(): JobBuilder = this

    fun finish(): JobBuilder = this

    fun build(): JobConfig = JobConfig().also {
        // First, so that the handler tag set below lands in these extras.
        it.extras = extras
        it.tag = tag.ifEmpty { jobTag }
        it.jobHandlerTag = jobId.ifEmpty { jobName.ifEmpty { name } }
        it.replaceCurrent = replaceCurrent
        it.delayed = delayed
        it.delayedBySeconds = delayedBySeconds
        it.recurring = recurring
        it.windowStart = windowStart
        it.windowEnd = windowEnd
        it.lifetime = lifetime
        it.requireNetwork = requireNetwork
        it.requireUnmeteredNetwork = requireUnmeteredNetwork
        it.initialBackoff = initialBackoff
    }
}
