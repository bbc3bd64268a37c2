/*
 * Creates a new TileDiagnosticJob.Scheduler around the JobManager from the wrapped provider on
 * every get(). The JobManager is fetched only at that moment.
 */
package com.garnoto.tile.diagnostics;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class TileDiagnosticJob_Scheduler_Factory implements Provider {
    public final Provider<JobManager> jobManager;

    public TileDiagnosticJob_Scheduler_Factory(Provider<JobManager> jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public Object get() {
        return new TileDiagnosticJob.Scheduler(jobManager.get());
    }
}
