/*
 * Periodic background job that sends a health event while the health feature is on, and otherwise
 * clears the saved health data and cancels its own jobs. The nested Scheduler registers the
 * recurring job with JobManager, adds two one-off follow-up jobs after an app upgrade, and cancels
 * all three by tag.
 */
package com.garnoto.tile.analytics.health;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;

import dagger.Lazy;

public class HealthJob implements TileJob {

    /**
     * Wrapped in Lazy so the Scheduler and its JobManager are built only when the disabled branch
     * calls get().
     */
    Lazy<Scheduler> scheduler;
    HealthFeatureManager healthFeatureManager;
    HealthLogger healthLogger;

    public HealthJob() {
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public int onRunJob(JobParameters job) {
        // The flag is checked on every run, so switching it off stops the job at its next run.
        if (healthFeatureManager.isEnabled()) {
            healthLogger.logHealthEvent();
        } else {
            healthLogger.reset();
            scheduler.get().cancel();
        }
        return 0;
    }

    static class Scheduler {
        private final JobManager jobManager;
        private final HealthFeatureManager healthFeatureManager;

        Scheduler(JobManager jobManager, HealthFeatureManager healthFeatureManager) {
            this.jobManager = jobManager;
            this.healthFeatureManager = healthFeatureManager;
        }

        void scheduleDefault() {
            schedule(false);
        }

        private void schedule(boolean upgrade) {
            int intervalSeconds = healthFeatureManager.getIntervalSeconds();
            // The interval is read when the job is built, so a later flag change only takes effect
            // once the job is scheduled again.
            JobBuilder job = new JobBuilder()
                    .setTag("HealthJob")
                    .setJobType("HealthJob")
                    .setWindowStart(intervalSeconds)
                    .setPeriodic(intervalSeconds, 3600)
                    .setRecurring();
            if (upgrade) {
                job.setReplaceCurrent();
            }
            jobManager.schedule(job);
        }

        void scheduleOnUpgrade() {
            schedule(true);
            int intervalOne = healthFeatureManager.getOnUpgradeIntervalOneSeconds();
            // A value of zero or less skips this follow-up job, so each follow-up can be switched
            // off through the flag on its own.
            if (intervalOne > 0) {
                JobBuilder upgradeOneJob = new JobBuilder()
                        .setTag("HealthJobOnUpgradeOne")
                        .setJobType("HealthJobOnUpgradeOne")
                        .setWindowStart(intervalOne)
                        .setReplaceCurrent();
                jobManager.schedule(upgradeOneJob);
            }
            int intervalTwo = healthFeatureManager.getOnUpgradeIntervalTwoSeconds();
            if (intervalTwo > 0) {
                JobBuilder upgradeTwoJob = new JobBuilder()
                        .setTag("HealthJobOnUpgradeTwo")
                        .setJobType("HealthJobOnUpgradeTwo")
                        .setWindowStart(intervalTwo)
                        .setReplaceCurrent();
                jobManager.schedule(upgradeTwoJob);
            }
        }

        /**
         * These tags must match the ones used when scheduling; a renamed tag would leave its job
         * in place.
         */
        void cancel() {
            jobManager.cancel("HealthJob");
            jobManager.cancel("HealthJobOnUpgradeOne");
            jobManager.cancel("HealthJobOnUpgradeTwo");
        }
    }
}
