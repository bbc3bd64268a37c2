/*
 * Runs a recurring job that starts a Bluetooth LE scan only while the app is not open, and
 * schedules or cancels that job through a JobManager under the tag "BackgroundScanJob". The job
 * fills its dependencies from the application component in its constructor. The nested Scheduler
 * builds the recurring job and adds an execution window only when the feature manager enables one.
 */
package com.garnoto.tile.ble.scan;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.logs.MasterLog;

import javax.inject.Inject;

public class BackgroundScanJob implements TileJob {

    private static final String TAG = BackgroundScanJob.class.getName();

    @Inject AppStateTrackerDelegate appStateTrackerDelegate;
    @Inject TileBleClient tileBleClient;

    /**
     * The fields are filled here rather than by a caller, so the application component must be
     * available whenever this job is constructed.
     */
    public BackgroundScanJob() {
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public int onRunJob(JobParameters job) {
        // When the app is open nothing is started. Otherwise prepareScan runs before startScan on
        // every run.
        if (!appStateTrackerDelegate.isAppOpen()) {
            MasterLog.v(TAG, "Start background scan");
            tileBleClient.prepareScan();
            tileBleClient.startScan();
        }
        // Returns 0 on both paths, so the result does not say whether a scan was started.
        return 0;
    }


    public static class Scheduler {

        private final JobManager jobManager;
        private final AndroidOFeatureManager featureManager;

        Scheduler(JobManager jobManager, AndroidOFeatureManager featureManager) {
            this.jobManager = jobManager;
            this.featureManager = featureManager;
        }

        /**
         * When true, setReplaceCurrent is added to the builder. When false, that flag is left
         * unset.
         */
        void schedule(boolean replaceExisting) {
            JobBuilder job = new JobBuilder().setTag("BackgroundScanJob").setJobType("BackgroundScanJob").setRecurring();

            if (replaceExisting) {
                job.setReplaceCurrent();
            }

            // Both values are read fresh on each schedule call, so a changed configuration takes
            // effect the next time the job is scheduled.
            int intervalSeconds = featureManager.getBackgroundScanInterval();
            int toleranceSeconds = featureManager.getBackgroundScanTolerance();

            // Only run on a periodic window when the feature is on and an interval is configured
            if (featureManager.isEnabled() && intervalSeconds > 0) {
                // For example, an interval of 900 and a tolerance of 60 become
                // setExecutionWindow(900, 60). With the feature off, or an interval of 0 or less,
                // the job is still scheduled as recurring but with no window set.
                job.setExecutionWindow(intervalSeconds, toleranceSeconds);
            }
            jobManager.scheduleJob(job);
        }

        /**
         * Cancels by the same tag literal that schedule sets, so the two strings must stay equal.
         */
        void cancel() {
            jobManager.cancelJob("BackgroundScanJob");
        }
    }
}
