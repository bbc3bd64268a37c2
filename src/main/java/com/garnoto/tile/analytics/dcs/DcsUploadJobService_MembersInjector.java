package com.garnoto.tile.analytics.dcs;

import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.JobSchedulerUtils;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Dagger member injector. Each method assigns one field directly, so every target field must stay
 * non-private.
 */
public final class DcsUploadJobService_MembersInjector implements MembersInjector<DcsUploadJobService> {
    public static void injectExecutor(DcsUploadJobService dcsUploadJobService, Executor executor) {
        dcsUploadJobService.executor = executor;
    }

    public static void injectTilesApi(DcsUploadJobService dcsUploadJobService, TilesApi tilesApi) {
        dcsUploadJobService.tilesApi = tilesApi;
    }

    public static void injectPersistenceDelegate(DcsUploadJobService dcsUploadJobService, PersistenceDelegate persistenceDelegate) {
        dcsUploadJobService.persistenceDelegate = persistenceDelegate;
    }

    public static void injectFileUtilsDelegate(DcsUploadJobService dcsUploadJobService, FileUtilsDelegate fileUtilsDelegate) {
        dcsUploadJobService.fileUtilsDelegate = fileUtilsDelegate;
    }

    /**
     * Takes a DcsLogManagerProvider and writes it to the dcsLogManagerProvider field.
     */
    public static void injectLogManagerProvider(DcsUploadJobService dcsUploadJobService, DcsLogManagerProvider logManagerProvider) {
        dcsUploadJobService.dcsLogManagerProvider = logManagerProvider;
    }

    public static void injectJobSchedulerUtils(DcsUploadJobService dcsUploadJobService, JobSchedulerUtils jobSchedulerUtils) {
        dcsUploadJobService.jobSchedulerUtils = jobSchedulerUtils;
    }
}
