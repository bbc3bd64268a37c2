/*
 * A recurring background job that uploads permission and settings state through PermissionsLogger,
 * plus a Scheduler that registers and cancels it by a single tag. The job reports success when the
 * upload returns no error and asks for a retry otherwise.
 */
package com.garnoto.tile.permissions

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobLifetime
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import javax.inject.Inject
import timber.log.Timber

class PermissionLoggingJob : TileJob {

    @Inject
    lateinit var permissionsLogger: PermissionsLogger

    init {
        // Injection runs in init, so permissionsLogger is set before run can use it.
        TileApplication.appComponent().injectPermissionLoggingJob(this)
    }

    override fun run(params: TileJobParams): TileJobResult {

        // execute blocks until the upload finishes and returns null on success or the error it
        // hit.
        val error = permissionsLogger.execute()

        return if (error == null) {
            TileJobResult.RESULT_SUCCESS
        } else {
            Timber.e("Error: " + error.localizedMessage)
            // On any upload error the job logs the message and requests a retry instead of failing
            // for good.
            TileJobResult.RESULT_FAIL_RETRY
        }
    }

    class Scheduler(private val jobManager: JobManager) {

        companion object {
            private const val TAG = "PermissionLoggingJob"

            /**
             * 24*60*60 = 86400 seconds, and adding 3600 gives 90000, so the job becomes due
             * between one day and one day plus one hour after scheduling.
             */
            private const val ONE_DAY = 24 * 60 * 60
            private const val ONE_DAY_PLUS_ONE_HOUR = ONE_DAY + (60 * 60)
        }

        fun start() {
            val jobConfig = JobConfig()
            jobConfig.tag = TAG
            jobConfig.jobHandlerTag = TAG
            jobConfig.requireNetwork = true
            jobConfig.recurring = true
            jobConfig.windowStart = ONE_DAY
            jobConfig.windowEnd = ONE_DAY_PLUS_ONE_HOUR
            jobConfig.lifetime = JobLifetime.FOREVER
            jobManager.schedule(jobConfig)
        }

        /**
         * This cancels by the same TAG that start sets, so it removes only jobs scheduled here.
         */
        fun stop() {
            jobManager.cancelJobsByTag(TAG)
        }
    }
}
