/*
 * Produces a new LirBackgroundActionJob.Scheduler, a type nested in LirBackgroundActionJob, on
 * each get() call, passing it the JobManager the stored provider returns at that moment.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class LirBackgroundActionJob_Scheduler_Factory implements Provider {

    public final Provider<JobManager> jobManagerProvider;

    public LirBackgroundActionJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public Object get() {
        return new LirBackgroundActionJob.Scheduler(jobManagerProvider.get());
    }
}
