/*
 * Sets TileJobService.jobManager from a JobManager provider. injectMembers resolves the provider
 * once per call and delegates to the static setter, which assigns the field with no null check.
 */
package com.garnoto.tile.jobmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TileJobService_MembersInjector implements MembersInjector<TileJobService> {
    private final Provider<JobManager> jobManagerProvider;

    public TileJobService_MembersInjector(Provider<JobManager> jobManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public void injectMembers(TileJobService instance) {
        injectJobManager(instance, jobManagerProvider.get());
    }

    public static void injectJobManager(TileJobService tileJobService, JobManager jobManager) {
        tileJobService.jobManager = jobManager;
    }
}
