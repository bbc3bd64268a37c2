/*
 * Supplies SplunkUploadJob.Scheduler instances for dependency injection. Each get() call builds a
 * new scheduler from the current job manager and remote logging feature manager, and
 * SplunkJobManager and SplunkLogger reach both through it to schedule or cancel upload jobs.
 */
package com.garnoto.tile.analytics;

import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class SplunkUploadJob_Scheduler_Factory implements Provider {
    public final Provider<JobManager> jobManagerProvider;
    public final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;

    public SplunkUploadJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
    }

    @Override
    public Object get() {
        return new SplunkUploadJob.Scheduler((JobManager) this.jobManagerProvider.get(), (RemoteLoggingFeatureManager) this.remoteLoggingFeatureManagerProvider.get());
    }
}
