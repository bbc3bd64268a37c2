/*
 * Defines a periodic background job that starts a scan of type LocationUpdate while a still fix is
 * stored, and a nested Scheduler that adds or cancels that job by its tag. The job's fields are
 * injected when it is constructed. Each run checks the utilization flag and the stored fix, and if
 * either check fails it stops any scan of that type and returns a no-retry failure.
 */
package com.garnoto.tile.location

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobBuilder
import com.garnoto.tile.jobmanager.JobLifetime
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.log.TLog
import javax.inject.Inject

class StillLocationScanJob : TileJob {

    @Inject lateinit var stillLocationFeatureManager: StillLocationFeatureManager
    @Inject lateinit var stillLocationPersistor: StillLocationPersistor
    @Inject lateinit var scanClient: ScanClient

    init {
        // Injection runs in init, so the lateinit fields are set before run can use them.
        TileApplication.appComponent().injectStillLocationScanJob(this)
    }

    override fun run(jobParameters: TileJobParams): TileJobResult {
        val scanType = ScanType.LocationUpdate
        if (!stillLocationFeatureManager.isUtilizeStillLocationsEnabled()) {
            scanClient.stopScan(scanType, 0L, ScanStopReason.ScanComplete)
            return TileJobResult.RESULT_FAIL_NORETRY
        }

        // getLastKnownStillLocation returns null both when no fix is stored and in power save
        // mode, so either case ends the run without scanning.
        if (stillLocationPersistor.getLastKnownStillLocation() == null) {
            scanClient.stopScan(scanType, 0L, ScanStopReason.ScanComplete)
            return TileJobResult.RESULT_FAIL_NORETRY
        } else {
            TLog.info(TAG, "onRunJob")
            scanClient.startScan(scanType, 30000L)
            return TileJobResult.RESULT_SUCCESS
        }
    }

    class Scheduler(private val jobManager: JobManager) {
        /**
         * The tag matches the string used by cancelJob, and the job lifetime is FOREVER, so the
         * job keeps running until cancelJob is called.
         */
        fun scheduleJob() {
            val jobBuilder = JobBuilder()
            jobBuilder.jobTag = "StillLocationScanJob"
            jobBuilder.jobName = "StillLocationScanJob"
            // run interval and flex, both 15 minutes
            jobBuilder.setPeriodic(900, 900)
            jobBuilder.lifetime = JobLifetime.FOREVER
            jobManager.schedule(jobBuilder)
        }

        fun cancelJob() {
            jobManager.cancel("StillLocationScanJob")
        }
    }

    companion object {
        private val TAG = StillLocationScanJob::class.java.name
    }
}
