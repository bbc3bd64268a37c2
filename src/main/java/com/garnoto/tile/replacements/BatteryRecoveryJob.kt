package com.garnoto.tile.replacements

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import timber.log.Timber
import javax.inject.Inject

/**
 * Run by TileJobWorker under the tag "BatteryRecoveryJob": checks the waiting battery recovery
 * requests (expiry and restored coverage).
 */
class BatteryRecoveryJob : TileJob {

    init {
        TileApplication.appComponent().injectBatteryRecoveryJob(this)
    }

    @Inject
    lateinit var batteryRecoveryManager: BatteryRecoveryManager

    /**
     * Blocks the job thread until the check is done; a failed check (no network) is retried.
     */
    override fun run(params: TileJobParams): TileJobResult {
        return try {
            batteryRecoveryManager.checkRecoveries().blockingAwait()
            TileJobResult.RESULT_SUCCESS
        } catch (e: Exception) {
            Timber.e(e, "BatteryRecoveryJob failed")
            TileJobResult.RESULT_FAIL_RETRY
        }
    }

    class Scheduler(private val jobManager: JobManager) {
        /**
         * One run under this job's tag, replacing a run that is still waiting.
         */
        fun scheduleJob() {
            val jobConfig = JobConfig()
            jobConfig.tag = "BatteryRecoveryJob"
            jobConfig.jobHandlerTag = "BatteryRecoveryJob"
            jobConfig.replaceCurrent = true
            jobConfig.requireNetwork = true
            jobManager.schedule(jobConfig)
        }
    }
}
