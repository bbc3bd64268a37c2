/*
 * Supplies SplunkJobManager instances for dependency injection. get() builds a new manager from
 * the current remote logging feature manager and upload job scheduler, passing them in the
 * manager's constructor order, which differs from this class's field order.
 */
package com.garnoto.tile.analytics;

import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;

import javax.inject.Provider;

public final class SplunkJobManager_Factory implements Provider {
    public final Provider<SplunkUploadJob.Scheduler> schedulerProvider;
    public final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;

    public SplunkJobManager_Factory(
            Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider,
            Provider<SplunkUploadJob.Scheduler> schedulerProvider
    ) {
        this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return new SplunkJobManager(
                this.remoteLoggingFeatureManagerProvider.get(),
                this.schedulerProvider.get()
        );
    }
}
