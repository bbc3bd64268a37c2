/*
 * Runs a background job that succeeds once policies are ready and otherwise asks the job manager
 * to retry, while its nested Scheduler queues the job so that it needs a network. The delegate is
 * field-injected in init, so it is set before run can be called.
 */
package com.garnoto.tile.apppolicies

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import javax.inject.Inject

class AppPoliciesJob : TileJob {

    init {
        TileApplication.appComponent().injectAppPoliciesJob(this)
    }

    @Inject
    lateinit var appPoliciesDelegate: AppPoliciesDelegate

    /**
     * run never fetches policies itself; it only reports whether they are ready yet.
     */
    override fun run(params: TileJobParams): TileJobResult {
        return if (appPoliciesDelegate.isPolicyReady()) {
            TileJobResult.RESULT_SUCCESS
        } else {
            TileJobResult.RESULT_FAIL_RETRY
        }
    }

    class Scheduler(private val jobManager: JobManager) {
        /**
         * One run that waits for a network; the job retries until policies are ready.
         */
        fun scheduleJob() {
            val jobConfig = JobConfig()
            jobConfig.tag = "AppPoliciesJob"
            jobConfig.jobHandlerTag = "AppPoliciesJob"
            // The job is held until a network is available.
            jobConfig.requireNetwork = true
            jobManager.schedule(jobConfig)
        }
    }
}
