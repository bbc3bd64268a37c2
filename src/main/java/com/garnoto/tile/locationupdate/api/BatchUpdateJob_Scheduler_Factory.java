/*
 * Creates the nested BatchUpdateJob.Scheduler. Its job manager is resolved right away, while its
 * reporter is wrapped so it is resolved later.
 */
package com.garnoto.tile.locationupdate.api;

import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BatchUpdateJob_Scheduler_Factory implements Provider {
    public final Provider<BatchUpdateReporter> batchUpdateReporter;
    public final Provider<JobManager> jobManager;

    public BatchUpdateJob_Scheduler_Factory(Provider<JobManager> jobManager, Provider<BatchUpdateReporter> batchUpdateReporter) {
        this.jobManager = jobManager;
        this.batchUpdateReporter = batchUpdateReporter;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy defers batchUpdateReporter.get() until the scheduler first calls get()
        // on the Lazy, and then reuses that instance.
        return new BatchUpdateJob.Scheduler(this.jobManager.get(), DoubleCheck.lazy(this.batchUpdateReporter));
    }
}
