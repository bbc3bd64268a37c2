package com.garnoto.tile.analytics.dcs

import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context
import android.os.FileObserver
import android.os.PersistableBundle
import com.garnoto.tile.responsibilities.FileObserverDelegate
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.time.DateProvider
import timber.log.Timber
import java.io.File
import java.util.concurrent.Executor

/**
 * The DCS log of one priority. Events are written as lines to a rolling file log
 * ([fileLogger]) on [executor]; at most one upload cycle starts a day, and only while the cycle
 * allows uploading. Each rolled-over file is uploaded by DcsUploadJobService, which the log
 * schedules under [LogConfig.jobId] (periodic, as DcsFeatureManager sets it; a one-off run when a
 * rollover asks for an upload right away).
 */
class DcsLogManagerImpl(
    private val context: Context,
    @JvmField val logConfig: LogConfig,
    private val executor: Executor,
    @JvmField val timeProvider: DateProvider,
    private val jobSchedulerUtils: JobSchedulerUtils,
    private val authenticationDelegate: AuthenticationDelegate,
    private val fileUtilsDelegate: FileUtilsDelegate,
    fileObserverDelegate: FileObserverDelegate,
    @JvmField val persistenceDelegate: PersistenceDelegate,
    private val dcsFeatureManager: DcsFeatureManager
) : DcsLogManager {

    /**
     * What one log is named, where its files go and which job id uploads them.
     */
    class LogConfig(
        @JvmField val name: String,
        @JvmField val jobId: Int,
        @JvmField val maxFileSize: String,
        @JvmField val maxPendingFiles: Int
    )

    /**
     * Told about every change in the log directory (FileObserver events).
     */
    interface DcsFileEventListener {
        fun onFileEvent(event: Int, path: String?)
    }

    @JvmField
    val fileLogger: DcsFileLogger =
        DcsFileLogger(File(File(context.filesDir, "dcs"), logConfig.name), logConfig.name, logConfig.maxFileSize, logConfig.maxPendingFiles)

    /**
     * The same file logger; the daily upload cycle writes through this name.
     */
    @JvmField
    val dcsLogger: DcsFileLogger = fileLogger

    /**
     * Set when a rollover is asked for with an upload right away; the next rolled file then
     * starts a one-off upload.
     */
    @Volatile
    @JvmField
    var uploadOnRollover: Boolean = false

    private val fileEventListener = object : DcsFileEventListener {
        override fun onFileEvent(event: Int, path: String?) {
            if (path == null || path == fileLogger.activeLogFile.name) {
                return
            }
            // A new rolled file waits for upload.
            if (uploadOnRollover) {
                uploadOnRollover = false
                executor.execute { uploadPendingLogs(true) }
            }
        }
    }

    // Kept referenced: an unreferenced FileObserver can be collected and stop watching.
    private val fileObserver: FileObserver = fileObserverDelegate.startFileObserver(
        fileLogger.logDirectory.path,
        FileObserver.CREATE or FileObserver.MOVED_TO,
        fileEventListener
    ).also { it.startWatching() }

    override fun addLog(log: String) {
        executor.execute {
            val today = timeProvider.currentTimeMillis() / 86400000L
            // a new upload cycle starts each day
            if (persistenceDelegate.tileLoggerLastCycleStartDay.toLong() < today) {
                persistenceDelegate.tileLoggerAllowedToUploadData = true
                persistenceDelegate.tileLoggerLastCycleStartDay = today.toInt()
            }
            if (persistenceDelegate.tileLoggerAllowedToUploadData) {
                dcsLogger.logger.info(log)
            }
        }
    }

    /**
     * Rolls the active file over (when it holds anything) and uploads what waits; with
     * [uploadNow] the rolled file goes out in a one-off run.
     */
    fun rolloverAndUpload(uploadNow: Boolean) {
        executor.execute {
            if (fileLogger.activeLogFile.length() != 0L) {
                uploadOnRollover = uploadNow
                fileLogger.rollingFileAppender.rollover()
            }
            uploadPendingLogs()
        }
    }

    /**
     * Schedules the periodic upload job of this log when files wait and the user is signed in.
     */
    fun uploadPendingLogs() {
        uploadPendingLogs(false)
    }

    // Synchronized: a rollover's periodic schedule and the one-off its file event asks for run on
    // two pool threads, and neither may replace the other's job unseen.
    @Synchronized
    private fun uploadPendingLogs(oneOff: Boolean) {
        if (!authenticationDelegate.isLoggedIn || getPendingLogFiles().isEmpty()) {
            return
        }
        val jobScheduler = jobSchedulerUtils.jobScheduler
        val pending = jobScheduler.getPendingJob(logConfig.jobId)
        // A pending one-off run schedules the periodic job itself once done (DcsUploadJobService).
        if (!oneOff && pending != null) {
            return
        }
        val extras = PersistableBundle()
        extras.putString(DcsUploadJobService.EXTRA_PRIORITY, logConfig.name)
        val builder = JobInfo.Builder(logConfig.jobId, ComponentName(context, DcsUploadJobService::class.java))
            .setExtras(extras)
        if (oneOff) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        } else {
            val networkType = if (dcsFeatureManager.isJobRequireUnmetered()) {
                JobInfo.NETWORK_TYPE_UNMETERED
            } else {
                JobInfo.NETWORK_TYPE_ANY
            }
            builder.setRequiredNetworkType(networkType)
                .setPeriodic(dcsFeatureManager.getJobPeriod() * 1000L, dcsFeatureManager.getJobTolerance() * 1000L)
        }
        val result = jobScheduler.schedule(builder.build())
        Timber.d("[dcs=${logConfig.name}] schedule upload oneOff=$oneOff result=$result")
    }

    override fun getPendingLogFiles(): List<File> = fileLogger.getRolledFiles()

    override fun reset() {
        executor.execute {
            jobSchedulerUtils.jobScheduler.cancel(logConfig.jobId)
            getPendingLogFiles().forEach { fileUtilsDelegate.deleteFile(fileLogger.logDirectory, it.name) }
            if (fileLogger.activeLogFile.length() != 0L) {
                fileLogger.activeLogFile.writeText("")
            }
            persistenceDelegate.tileLoggerAllowedToUploadData = false
        }
    }
}
