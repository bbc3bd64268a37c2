/*
 * Runs one scheduled job inside WorkManager. The worker injects its own fields, reads the handler
 * tag from its input data and picks a job for that tag. It then copies all input data into
 * TileJobParams, notifies the listener and turns the job's result into a WorkManager Result.
 * TileWorkManager enqueues this worker class with a JobConfig's extras as input data, so the
 * JOB_HANDLER_TAG entry must travel in those extras.
 */
package com.garnoto.tile.jobmanager

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garnoto.tile.analytics.SplunkUploadJob
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.jobmanager.jobs.FeedbackJob
import com.garnoto.tile.leftbehind.common.LeftBehindGeofenceJob
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.location.StillLocationScanJob
import com.garnoto.tile.locationhistory.anomaly.LocationAnomalyJob
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.notification.BluetoothNotificationJob
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPullJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPushJob
import javax.inject.Inject
import timber.log.Timber

class TileJobWorker(context: Context, private val workerParams: WorkerParameters) :
        Worker(context, workerParams) {

    @Inject
    lateinit var jobFactory: TileJobFactory
    @Inject
    lateinit var tileJobListener: TileJobListener

    /**
     * Injection must come first because jobFactory and tileJobListener are lateinit and read
     * below. A missing or non-String JOB_HANDLER_TAG throws instead of returning a failure Result.
     */
    override fun doWork(): Result {
        TileJobInjector.component.inject(this)
        val jobTag = workerParams.inputData.keyValueMap["JOB_HANDLER_TAG"] as? String
                ?: throw IllegalArgumentException("Missing jobTag. WorkParams = $workerParams")

        // fails if the job factory was not injected
        jobFactory
        // The lock serializes only job creation across workers running at once; it does not cover
        // run.
        val job = synchronized(JobFactory::class.java) {
            // Both batch update tags create the same job type, as do both Splunk upload tags. Any
            // unmatched tag gives null.
            when (jobTag) {
                "FeedbackJob" -> FeedbackJob()
                "UserAppDataPullJob" -> UserAppDataPullJob()
                "UserAppDataPushJob" -> UserAppDataPushJob()
                "AppPoliciesJob" -> AppPoliciesJob()
                "TileSyncJob" -> TileSyncJob()
                "LeftBehindGeofenceJob" -> LeftBehindGeofenceJob()
                "PrivateIdHashMappingRefreshJob" -> PrivateIdHashMappingComputationJob()
                "PostTilePurchaseJob" -> PostTilePurchaseJob()
                "BatchUpdateJob" -> BatchUpdateJob()
                "UrgentBatchUpdateJob" -> BatchUpdateJob()
                "SmartAlertNotificationJob" -> SmartAlertNotificationJob()
                "ReportDiagnosticJob" -> TileDiagnosticJob()
                "IsReportingLocationUpdatesJob" -> IsReportingLocationUpdatesJob()
                "BatteryRecoveryJob" -> BatteryRecoveryJob()
                "PermissionLoggingJob" -> PermissionLoggingJob()
                "BluetoothNotificationJob" -> BluetoothNotificationJob()
                "SplunkUploadJobUrgent" -> SplunkUploadJob()
                "SplunkUploadJobRecurring" -> SplunkUploadJob()
                "StillLocationScanJob" -> StillLocationScanJob()
                "LocationAnomalyJob" -> LocationAnomalyJob()
                else -> null
            }
        }

        // A missing or non-String SYSTEM_TAG becomes the empty string, and that is the tag
        // TileJobParams receives.
        val systemTag = workerParams.inputData.keyValueMap["SYSTEM_TAG"] as? String ?: ""

        // Every input entry, both tag keys included, is copied into the extras bundle. For
        // example, inputs JOB_HANDLER_TAG=TileSyncJob and SYSTEM_TAG=sync give tag "sync" and a
        // two-entry bundle.
        val tileJobParams = TileJobParams(
                systemTag,
                bundleOf(*workerParams.inputData.keyValueMap.toList().toTypedArray())
        )

        Timber.d("doWork() - tileJobParams = $tileJobParams, jobFactoryTag=$jobTag")

        // The listener is told before the job runs, so it also hears about jobs that later fail.
        tileJobListener.onJobStarted(jobTag)
        // An unmatched tag leaves job null, so the !! throws after the listener has already been
        // notified. The when covers all three results, so it needs no else branch.
        return when (job!!.run(tileJobParams)) {
            TileJobResult.RESULT_SUCCESS -> Result.success()
            TileJobResult.RESULT_FAIL_RETRY -> Result.retry()
            TileJobResult.RESULT_FAIL_NORETRY -> Result.failure()
        }
    }
}
