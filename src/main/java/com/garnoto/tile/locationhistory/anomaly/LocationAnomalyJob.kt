/*
 * Runs a periodic background job that, when the anomaly-detection flag is on, synchronizes
 * location history for each tile with an OWNER relation and then checks that tile for anomalies.
 * run() collects the owned tile ids from NodeRepository. It then blocks on each sync in turn and
 * hands the id to LocationAnomalyFinder, stopping with a retry result at the first sync error. The
 * nested Scheduler registers or cancels the job under one fixed name, with its period taken from a
 * feature-flag integer in hours.
 */
package com.garnoto.tile.locationhistory.anomaly

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobBuilder
import com.garnoto.tile.jobmanager.JobLifetime
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.locationhistory.LocationHistoryDelegate
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.UserNodeRelation
import com.pelsaza.android.log.TLog
import com.pelsaza.featureflags.flags.LheAndroidFeatureManager
import javax.inject.Inject

/**
 * Syncs the location history of every owned tile and checks it for anomalies.
 */
class LocationAnomalyJob : TileJob {

    /**
     * Fills the lateinit fields from the app component at construction; run() reads them, and
     * reading an unset lateinit throws.
     */
    init {
        TileApplication.appComponent().injectLocationAnomalyJob(this)
    }

    @Inject lateinit var lheAndroidFeatureManager: LheAndroidFeatureManager
    @Inject lateinit var locationAnomalyFinder: LocationAnomalyFinder
    @Inject lateinit var locationHistoryDelegate: LocationHistoryDelegate
    @Inject lateinit var nodeRepository: NodeRepository
    @Inject lateinit var tileLocationDb: TileLocationDb

    // The log tags locationAnomalyJobClassName and locationAnomalyJobSchedulerClassName are in LocationAnomalyJobKt.
    override fun run(jobParameters: TileJobParams): TileJobResult {
        // With the flag off, the job ends with the no-retry failure result and does no work.
        if (!lheAndroidFeatureManager.isAnomalyDetectionEnabled()) {
            TLog.e(locationAnomalyJobClassName, "anomalyDetection off")
            return TileJobResult.RESULT_FAIL_NORETRY
        }
        TLog.e(locationAnomalyJobClassName, "Location anomaly checks starting")
        val tilesToCheck: List<String> = nodeRepository.allTilesList
            .filter { tile -> nodeRepository.getUserNodeRelationsByNodeId(tile.id).any { it.mode == UserNodeRelation.Mode.OWNER } }
            .map {  tile -> tile.id }
        // Tiles are handled one at a time; a sync error returns at once, so tiles already checked
        // stay checked and later tiles are skipped in this run.
        for (tileId in tilesToCheck) {
            // a non-null result is the error that stopped the sync
            val syncResult = locationHistoryDelegate.synchronizeLocationHistory(tileId).blockingGet()
            if (syncResult != null) {
                TLog.e(locationAnomalyJobClassName, "Failure to synchronize location history. tileId=$tileId")
                return TileJobResult.RESULT_FAIL_RETRY
            }

            locationAnomalyFinder.checkAndReportAnomalies(tileId)
        }
        TLog.e(locationAnomalyJobClassName, "Location anomaly checks complete")
        return TileJobResult.RESULT_SUCCESS
    }

    class Scheduler(val jobManager: JobManager,
                    val lheAndroidFeatureManager: LheAndroidFeatureManager) {

        private val jobName = "LocationAnomalyJob"
        private val toleranceSeconds = 4*3600 // 4 hours

        fun cancel() {
            TLog.e(locationAnomalyJobSchedulerClassName, "Cancel")
            jobManager.cancelJob(jobName)
        }

        fun schedule() {
            TLog.e(locationAnomalyJobSchedulerClassName, "Schedule: period=${3600 * lheAndroidFeatureManager.getInt("job_period_hours")} " +
                              "tolerance=$toleranceSeconds")
            val builder = JobBuilder().apply {
                tag = jobName
                name = jobName
                // The period is in seconds: a job_period_hours value of 24 gives 3600 × 24 =
                // 86400, with the 14400-second tolerance.
                setPeriodic(3600 * lheAndroidFeatureManager.getInt("job_period_hours"), toleranceSeconds)
                lifetime = JobLifetime.FOREVER
                requireNetwork()
                replaceCurrent = true
            }
            jobManager.scheduleJob(builder)
        }
    }
}
