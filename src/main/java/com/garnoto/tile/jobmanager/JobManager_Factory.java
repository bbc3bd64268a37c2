/*
 * Builds a JobManager from a Firebase job dispatcher, a SynchronousHandler and a
 * TileJobsStateManager. The three providers are held in public fields. get resolves them in that
 * order and passes the results to newInstance, which calls the JobManager constructor. newInstance
 * can also be called directly with objects already at hand, skipping the providers.
 */
package com.garnoto.tile.jobmanager;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.garnoto.tile.utils.SynchronousHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobManager_Factory implements Factory<JobManager> {
    public final Provider<FirebaseJobDispatcher> dispatcherProvider;
    public final Provider<SynchronousHandler> handlerProvider;
    public final Provider<TileJobsStateManager> stateManagerProvider;

    public JobManager_Factory(Provider<FirebaseJobDispatcher> provider, Provider<SynchronousHandler> provider2, Provider<TileJobsStateManager> provider3) {
        this.dispatcherProvider = provider;
        this.handlerProvider = provider2;
        this.stateManagerProvider = provider3;
    }

    @Override
    public JobManager get() {
        // Every call resolves all three providers again and builds a fresh JobManager, so any
        // sharing comes only from the providers.
        return newInstance(this.dispatcherProvider.get(), this.handlerProvider.get(), this.stateManagerProvider.get());
    }

    public static JobManager_Factory create(Provider<FirebaseJobDispatcher> provider, Provider<SynchronousHandler> provider2, Provider<TileJobsStateManager> provider3) {
        return new JobManager_Factory(provider, provider2, provider3);
    }

    public static JobManager newInstance(FirebaseJobDispatcher firebaseJobDispatcher, SynchronousHandler synchronousHandler, TileJobsStateManager tileJobsStateManager) {
        return new JobManager(firebaseJobDispatcher, synchronousHandler, tileJobsStateManager);
    }
}
