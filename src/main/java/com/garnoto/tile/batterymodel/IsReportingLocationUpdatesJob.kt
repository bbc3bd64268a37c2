package com.garnoto.tile.batterymodel

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import javax.inject.Inject

/**
 * Sends the reporting state through the manager; run by TileJobWorker under the tag
 * "IsReportingLocationUpdatesJob".
 */
class IsReportingLocationUpdatesJob : TileJob {

    init {
        TileApplication.appComponent().injectIsReportingLocationUpdatesJob(this)
    }

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var manager: IsReportingLocationUpdatesManager

    @Inject
    lateinit var authenticationManager: AuthenticationDelegate

    override fun run(params: TileJobParams): TileJobResult {
        // Signed out, a retry cannot succeed.
        if (!authenticationManager.isLoggedIn) {
            return TileJobResult.RESULT_FAIL_NORETRY
        }
        return if (manager.sendState()) {
            TileJobResult.RESULT_SUCCESS
        } else {
            TileJobResult.RESULT_FAIL_RETRY
        }
    }

    class Scheduler(private val jobManager: JobManager) {
        /**
         * One run under this job's tag that waits for a network; a newer request replaces a
         * queued one.
         */
        fun scheduleJob() {
            val jobConfig = JobConfig()
            jobConfig.tag = "IsReportingLocationUpdatesJob"
            jobConfig.jobHandlerTag = "IsReportingLocationUpdatesJob"
            jobConfig.requireNetwork = true
            jobConfig.replaceCurrent = true
            jobManager.schedule(jobConfig)
        }
    }
}
