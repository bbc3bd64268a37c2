package com.garnoto.tile.analytics.dcs

import android.content.Context
import com.garnoto.tile.responsibilities.FileObserverDelegate
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.time.DateProvider
import java.util.concurrent.Executor

/**
 * Hands out the DCS log of each priority ("A", "B", "C"), made on first use and kept. The
 * constructor follows DcsLogManagerProvider_Factory (one instance in the graph).
 */
class DcsLogManagerProvider(
    private val context: Context,
    private val dcsFeatureManager: DcsFeatureManager,
    private val executor: Executor,
    private val dateProvider: DateProvider,
    private val jobSchedulerUtils: JobSchedulerUtils,
    private val authenticationDelegate: AuthenticationDelegate,
    private val fileUtilsDelegate: FileUtilsDelegate,
    private val fileObserverDelegate: FileObserverDelegate,
    private val persistenceDelegate: PersistenceDelegate
) {

    private val logManagers = HashMap<String, DcsLogManagerImpl>()

    /**
     * The log of this priority, or null for a priority that has no log.
     */
    fun getLogManager(priority: String?): DcsLogManagerImpl? {
        val jobId = JOB_IDS[priority] ?: return null
        return synchronized(logManagers) {
            logManagers.getOrPut(priority!!) {
                DcsLogManagerImpl(
                    context,
                    DcsLogManagerImpl.LogConfig(priority, jobId, MAX_FILE_SIZE, MAX_PENDING_FILES),
                    executor,
                    dateProvider,
                    jobSchedulerUtils,
                    authenticationDelegate,
                    fileUtilsDelegate,
                    fileObserverDelegate,
                    persistenceDelegate,
                    dcsFeatureManager
                )
            }
        }
    }

    /**
     * The log of this priority; a priority without a log is a caller error.
     */
    fun getDcsLogManager(priority: String): DcsLogManager =
        getLogManager(priority) ?: throw IllegalArgumentException("no DCS log for priority $priority")

    /**
     * The logs of every priority.
     */
    fun getAllLogManagers(): List<DcsLogManagerImpl> = JOB_IDS.keys.mapNotNull { getLogManager(it) }

    companion object {
        /** Job ids of DcsUploadJobService, one per priority. */
        private val JOB_IDS = linkedMapOf("A" to 7001, "B" to 7002, "C" to 7003)

        private const val MAX_FILE_SIZE = "100KB"

        private const val MAX_PENDING_FILES = 10
    }
}
