/*
 * Declares the scheduling contract, where implementers supply cancellation by tag, cancellation of
 * everything and scheduling of a JobConfig. Every other method is an alias that forwards to one of
 * those three, building the JobBuilder first where one is passed.
 */
package com.garnoto.tile.jobmanager

/**
 * Schedules and cancels background jobs.
 */
interface JobManager {
    fun cancelJobsByTag(tag: String)
    fun cancelAllJobs()
    fun schedule(config: JobConfig)

    fun scheduleJob(config: JobConfig) = schedule(config)

    fun schedule(builder: JobBuilder) = schedule(builder.build())

    fun scheduleJob(builder: JobBuilder) = schedule(builder.build())

    fun addJob(builder: JobBuilder) = schedule(builder.build())

    fun cancel(tag: String) = cancelJobsByTag(tag)

    fun cancelJob(tag: String) = cancelJobsByTag(tag)
}
