package com.garnoto.tile.analytics.dcs

import android.app.job.JobParameters
import android.app.job.JobService
import com.garnoto.tile.TileApplication
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.tiles.TilesApi
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The log files whose upload has started and not yet reported a result.
 */
val pendingUploadFiles: MutableSet<File> = Collections.synchronizedSet(HashSet())

/**
 * Uploads the rolled-over files of one DCS log (the job's "priority" extra). Each upload result
 * comes back through an [UploadCompletion] and is handled on dcsExecutor (as CallbackAdapter and
 * SwitchRunnable case 15 do): success and bad request finish the job through handlePeriodicJob /
 * handleOneOffJob, a failure finishes it asking for a reschedule, and STOP_UPLOADING resets the
 * "C" log.
 */
class DcsUploadJobService : JobService() {

    /**
     * The graph's DCS executor.
     */
    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var tilesApi: TilesApi

    @Inject
    lateinit var persistenceDelegate: PersistenceDelegate

    @Inject
    lateinit var fileUtilsManager: FileUtilsDelegate

    @Inject
    lateinit var dcsLogManagerProvider: DcsLogManagerProvider

    @Inject
    lateinit var jobSchedulerUtils: JobSchedulerUtils

    @Inject
    lateinit var appProcessLoggingManager: AppProcessLoggingDelegate

    @Inject
    lateinit var authenticationManager: AuthenticationDelegate

    /**
     * The parameters of the job that runs now.
     */
    lateinit var jobParams: JobParameters

    /**
     * The executor the upload results are handled on.
     */
    val dcsExecutor: Executor
        get() = executor

    override fun onCreate() {
        super.onCreate()
        TileApplication.appComponent().injectDcsUploadJobService(this)
    }

    override fun onStartJob(params: JobParameters): Boolean {
        jobParams = params
        val priority = params.extras.getString(EXTRA_PRIORITY)
        appProcessLoggingManager.logStartReason(
            when (priority) {
                "A" -> StartReason.DcsUploadJobA
                "B" -> StartReason.DcsUploadJobB
                "C" -> StartReason.DcsUploadJobC
                else -> StartReason.DcsUploadJob
            }
        )
        val logManager = dcsLogManagerProvider.getLogManager(priority)
        if (priority == null || logManager == null || !authenticationManager.isLoggedIn) {
            return false
        }
        val files = logManager.getPendingLogFiles().filter { !pendingUploadFiles.contains(it) }
        if (files.isEmpty()) {
            return false
        }
        Timber.d("[dcs=$priority] upload ${files.size} files")
        files.forEach { file ->
            pendingUploadFiles.add(file)
            tilesApi.uploadFile(priority, file, persistenceDelegate, UploadCompletion(file))
        }
        return true
    }

    /**
     * Uploads still running end with the job; their files are picked up by the next run.
     */
    override fun onStopJob(params: JobParameters): Boolean = true

    /**
     * A periodic run is done once none of its files waits for a result.
     */
    fun handlePeriodicJob() {
        if (pendingUploadFiles.isEmpty()) {
            jobFinished(jobParams, false)
        }
    }

    /**
     * A one-off run took the periodic job's place; once its files are done the periodic upload is
     * scheduled again.
     */
    fun handleOneOffJob() {
        if (pendingUploadFiles.isEmpty()) {
            jobFinished(jobParams, false)
            dcsLogManagerProvider.getLogManager(jobParams.extras.getString(EXTRA_PRIORITY))?.uploadPendingLogs()
        }
    }

    /**
     * Reports the upload result of one file back on the DCS executor.
     */
    inner class UploadCompletion(private val file: File) : AnalyticsTransmitLogEventCompletion {
        override fun onEventUploadResult(result: AnalyticsTransmitLogEventCompletion.TileEventUploadResult?) {
            dcsExecutor.execute { onUploadResult(file, result) }
        }
    }

    /**
     * The file leaves pendingUploadFiles for every result, before any branch runs.
     */
    fun onUploadResult(file: File, result: AnalyticsTransmitLogEventCompletion.TileEventUploadResult?) {
        pendingUploadFiles.remove(file)
        when (result) {
            AnalyticsTransmitLogEventCompletion.TileEventUploadResult.SUCCESS,
            AnalyticsTransmitLogEventCompletion.TileEventUploadResult.FAILURE_BAD_REQUEST -> {
                // When no pending job is found for the job id, neither handler runs.
                val pendingJob = jobSchedulerUtils.jobScheduler.getPendingJob(jobParams.jobId)
                if (pendingJob != null) {
                    if (pendingJob.isPeriodic) {
                        handlePeriodicJob()
                    } else {
                        handleOneOffJob()
                    }
                }
            }
            // fail but ask Android to reschedule this job
            AnalyticsTransmitLogEventCompletion.TileEventUploadResult.FAILURE -> jobFinished(jobParams, true)
            AnalyticsTransmitLogEventCompletion.TileEventUploadResult.STOP_UPLOADING ->
                dcsLogManagerProvider.getLogManager("C")?.reset()
            null -> Unit
        }
    }

    companion object {
        const val EXTRA_PRIORITY = "priority"
    }
}
