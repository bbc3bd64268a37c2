/*
 * Supplies instances of the nested LocationAnomalyJob.Scheduler class, combining a JobManager with
 * an LheAndroidFeatureManager obtained from the two held providers.
 */
package com.garnoto.tile.locationhistory.anomaly;

import com.garnoto.tile.jobmanager.JobManager;
import com.pelsaza.featureflags.flags.LheAndroidFeatureManager;

import javax.inject.Provider;

public final class LocationAnomalyJob_Scheduler_Factory implements Provider {
    public final Provider<JobManager> jobManagerProvider;
    public final Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider;

    public LocationAnomalyJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider, Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.lheAndroidFeatureManagerProvider = lheAndroidFeatureManagerProvider;
    }

    /**
     * Both providers are queried on every call, job manager first, and a new Scheduler is returned
     * each time.
     */
    @Override
    public Object get() {
        return new LocationAnomalyJob.Scheduler(this.jobManagerProvider.get(), this.lheAndroidFeatureManagerProvider.get());
    }
}
