/*
 * Passes the JobScheduler from the stored provider into a new JobSchedulerUtils on each get(). The
 * scheduler is resolved at call time rather than when the factory is constructed.
 */
package com.garnoto.tile.utils;

import android.app.job.JobScheduler;

import javax.inject.Provider;

public final class JobSchedulerUtils_Factory implements Provider {
    public final Provider<JobScheduler> jobSchedulerProvider;

    public JobSchedulerUtils_Factory(Provider<JobScheduler> jobSchedulerProvider) {
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    @Override
    public Object get() {
        return new JobSchedulerUtils(jobSchedulerProvider.get());
    }
}
