package com.garnoto.tile.jobmanager

import com.pelsaza.android.log.TLog

private val className = TileJobsStateManager::class.java.name

/**
 * Tracks the state of jobs by their tag.
 */
class TileJobsStateManager internal constructor() {

    private val jobStates = mutableMapOf<String, TileJobState>()

    /**
     * @param tag The tag for the job. Unknown tags are registered as stopped.
     * @return Returns false for null tags and for scheduled or running jobs, true for stopped jobs.
     */
    fun isStopped(tag: String?): Boolean = tag?.let { nonNullTag ->
        var state: TileJobState? = jobStates[nonNullTag]
        // The first query for an unknown tag stores it as STOPPED, so later logs show a known old
        // state.
        if (state == null) {
            state = TileJobState.STOPPED
            jobStates[nonNullTag] = state
        }

        state == TileJobState.STOPPED
    } ?: false

    fun markScheduled(tag: String?) {
        setState(tag, TileJobState.SCHEDULED)
    }

    fun markRunning(tag: String?) {
        setState(tag, TileJobState.RUNNING)
    }

    private fun setState(tag: String?, state: TileJobState) {
        TLog.i(
            className, "onJobStateChange - tag=$tag, oldState=${jobStates[tag]}, newState=$state",
        )
        // A null tag is only logged and never stored.
        tag?.let {
            jobStates[it] = state
        }
    }

    fun markStopped(tag: String?) {
        setState(tag, TileJobState.STOPPED)
    }

    /**
     * Synchronized so the check and the mark happen as one step. Two concurrent startIfStopped
     * calls for the same stopped tag can't both return true.
     */
    @Synchronized
    fun startIfStopped(tag: String): Boolean {
        return if (isStopped(tag)) {
            markScheduled(tag)
            true
        } else {
            false
        }
    }

}
