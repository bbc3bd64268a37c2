package com.garnoto.tile.jobmanager

/**
 * Schedules and cancels background jobs.
 */
interface JobManager {
    /**
     * Cancels every scheduled job registered under the given tag.
     */
    fun cancelJobsByTag(tag: String)
    fun cancelAllJobs()
    /**
     * Schedules the job described by config. Implementations may reject invalid configs.
     */
    fun schedule(config: JobConfig)
}
