/*
 * Defines a recurring background job that flushes buffered analytics events, plus a scheduler that
 * registers or cancels it through the job manager. The job gets its delegate from the application
 * component when it is constructed. The scheduler reads the period, tolerance and network
 * requirement from the feature manager on every schedule call, so changed settings take effect the
 * next time schedule runs.
 */
package com.garnoto.tile.jobmanager.jobs;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.managers.DcsFeatureManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class AnalyticsJob implements TileJob {

    /**
     * Package-private so the members injector can assign it; it stays null until the constructor's
     * inject call has run.
     */
    TileEventAnalyticsDelegate analyticsDelegate;

    public AnalyticsJob() {
        // The job is built with no arguments, so it fetches its own dependencies here; onRunJob
        // relies on this having set analyticsDelegate.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public int onRunJob(JobParameters jobParameters) {
        analyticsDelegate.flushEvents();
        return 0;
    }

    public static class Scheduler {

        private final JobManager jobManager;
        private final DcsFeatureManager dcsFeatureManager;

        Scheduler(JobManager jobManager, DcsFeatureManager dcsFeatureManager) {
            this.jobManager = jobManager;
            this.dcsFeatureManager = dcsFeatureManager;
        }

        public void schedule() {
            int jobPeriodInSec = dcsFeatureManager.getJobPeriod();
            int jobToleranceInSec = dcsFeatureManager.getJobTolerance();
            // The tag, the service name and the string passed to cancel are the same literal, so
            // they must be changed together or cancel will miss the scheduled job.
            JobBuilder jobBuilder = new JobBuilder()
                    .setTag("AnalyticsJob")
                    .setServiceName("AnalyticsJob")
                    .setPeriod(jobPeriodInSec, jobToleranceInSec)
                    .setRecurring()
                    .setPersistent();

            // Either branch adds a network constraint, so the job never runs without some network.
            if (dcsFeatureManager.isJobRequireUnmetered()) {
                jobBuilder.requireUnmeteredNetwork();
            } else {
                jobBuilder.requireAnyNetwork();
            }
            jobManager.schedule(jobBuilder);
        }

        public void cancel() {
            jobManager.cancel("AnalyticsJob");
        }
    }
}
