/*
 * Creates the nested PrivateIdHashMappingComputationJob.Scheduler type on each get call from a
 * JobManager and a HashJobLoggingPersistor.
 */
package com.garnoto.tile.privatetileid;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class PrivateIdHashMappingComputationJob_Scheduler_Factory implements Provider {
    public final Provider<HashJobLoggingPersistor> hashJobLoggingPersistorProvider;
    public final Provider<JobManager> jobManagerProvider;

    public PrivateIdHashMappingComputationJob_Scheduler_Factory(Provider<JobManager> provider, Provider<HashJobLoggingPersistor> provider2) {
        this.jobManagerProvider = provider;
        this.hashJobLoggingPersistorProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The job manager is passed first and the logging persistor second. Both are fetched from
        // their providers only at this point.
        return new PrivateIdHashMappingComputationJob.Scheduler(this.jobManagerProvider.get(), this.hashJobLoggingPersistorProvider.get());
    }
}
