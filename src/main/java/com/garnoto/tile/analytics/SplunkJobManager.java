/*
 * Keeps the recurring Splunk upload job in step with the remote logging feature flag. When the
 * flag is enabled it schedules the job, and when it is disabled it cancels both the recurring and
 * the urgent upload jobs. onAppInitialize registers a listener on the feature manager, onAppStart
 * runs the first scheduling pass, and each later update to the remote logging feature runs it
 * again.
 */
package com.garnoto.tile.analytics;

import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobLifetime;
import com.pelsaza.featureflags.FeatureUpdateListener;

/**
 * Manages Splunk Jobs and reschedules them whenever runtime configuration values changes
 *
 */
public class SplunkJobManager implements AppLifecycleObject {
    public final RemoteLoggingFeatureManager remoteLoggingFeatureManager;
    public final SplunkUploadJob.Scheduler scheduler;

    public final FeatureUpdateListener featureUpdateListener = new FeatureUpdateListenerImpl();

    public SplunkJobManager(RemoteLoggingFeatureManager remoteLoggingFeatureManager,
                            SplunkUploadJob.Scheduler scheduler) {
        this.remoteLoggingFeatureManager = remoteLoggingFeatureManager;
        this.scheduler = scheduler;
    }

    public final void scheduleSplunkUploadJobs() {
        if (remoteLoggingFeatureManager.isEnabled()) {
            // upload_frequency is read as milliseconds and truncated to whole seconds before the
            // narrowing int cast; for example 900000 becomes 900 and 1500 becomes 1.
            int frequency = (int) (scheduler.remoteLoggingFeatureManager.getLong("upload_frequency") / 1000L);
            JobBuilder builder = new JobBuilder();
            builder.tag = "SplunkUploadJobRecurring";
            builder.jobId = "SplunkUploadJobRecurring";
            builder.requireNetwork();
            builder.recurring = true;
            builder.lifetime = JobLifetime.FOREVER;
            builder.setRecurrence(frequency, 3600);
            scheduler.jobManager.schedule(builder);
        } else {
            // Jobs are cancelled by plain string ids, so these names must stay identical to the
            // ones used where the jobs are scheduled, including the urgent job that SplunkLogger
            // builds.
            scheduler.jobManager.cancel("SplunkUploadJobRecurring");
            scheduler.jobManager.cancel("SplunkUploadJobUrgent");
        }
    }

    @Override
    public void onAppInitialize() {
        remoteLoggingFeatureManager.updateListeners.add(featureUpdateListener);
    }

    @Override
    public void onAppStart() {
        scheduleSplunkUploadJobs();
    }

    public class FeatureUpdateListenerImpl implements FeatureUpdateListener {
        @Override
        public void onFeatureUpdated(String field) {
            // Updates to any other feature field are ignored.
            if (!"remote_logging_android".equals(field)) return;
            scheduleSplunkUploadJobs();
        }
    }
}
