package com.garnoto.tile.jobmanager;

import dagger.MembersInjector;

public final class TileJobService_MembersInjector implements MembersInjector<TileJobService> {
    /**
     * Plain field write. Until it runs, jobManager is null.
     */
    public static void injectJobManager(TileJobService tileJobService, JobManager jobManager) {
        tileJobService.jobManager = jobManager;
    }
}
