/*
 * Dagger members injector that fills eight fields of a DcsUploadJobService. The constructor or
 * create stores one provider per field. injectMembers then asks each provider for a value and
 * hands it to the matching static setter, one field at a time. The static setters can also be
 * called directly with values already at hand.
 */
package com.garnoto.tile.analytics.dcs;

import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.JobSchedulerUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class DcsUploadJobService_MembersInjector implements MembersInjector<DcsUploadJobService> {
    /**
     * Providers are held rather than values, so get() runs again on each injectMembers call, and
     * whatever it returns at that moment is injected.
     */
    private final Provider<Executor> executorProvider;

    private final Provider<TilesApi> tilesApiProvider;

    private final Provider<PersistenceDelegate> persistenceDelegateProvider;

    private final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

    private final Provider<DcsLogManagerProvider> logManagerProviderProvider;

    private final Provider<JobSchedulerUtils> jobSchedulerUtilsProvider;

    private final Provider<AppProcessLoggingDelegate> appProcessLoggingManagerProvider;

    private final Provider<AuthenticationDelegate> authenticationManagerProvider;

    /**
     * Each provider is stored as given with no null check, so a null provider only fails when
     * injectMembers calls get() on it.
     */
    public DcsUploadJobService_MembersInjector(Provider<Executor> executorProvider, Provider<TilesApi> tilesApiProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<DcsLogManagerProvider> logManagerProviderProvider, Provider<JobSchedulerUtils> jobSchedulerUtilsProvider, Provider<AppProcessLoggingDelegate> appProcessLoggingManagerProvider, Provider<AuthenticationDelegate> authenticationManagerProvider) {
        this.executorProvider = executorProvider;
        this.tilesApiProvider = tilesApiProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
        this.logManagerProviderProvider = logManagerProviderProvider;
        this.jobSchedulerUtilsProvider = jobSchedulerUtilsProvider;
        this.appProcessLoggingManagerProvider = appProcessLoggingManagerProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it only returns the new
     * injector.
     */
    public static MembersInjector<DcsUploadJobService> create(Provider<Executor> executorProvider, Provider<TilesApi> tilesApiProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<DcsLogManagerProvider> logManagerProviderProvider, Provider<JobSchedulerUtils> jobSchedulerUtilsProvider, Provider<AppProcessLoggingDelegate> appProcessLoggingManagerProvider, Provider<AuthenticationDelegate> authenticationManagerProvider) {
        return new DcsUploadJobService_MembersInjector(executorProvider, tilesApiProvider, persistenceDelegateProvider, fileUtilsDelegateProvider, logManagerProviderProvider, jobSchedulerUtilsProvider, appProcessLoggingManagerProvider, authenticationManagerProvider);
    }

    @Override
    public void injectMembers(DcsUploadJobService instance) {
        // Fields are set in declaration order, and each get() is evaluated just before its setter
        // runs. There is no null check on instance, so a null service fails with
        // NullPointerException at the first field write, after executorProvider.get() has already
        // run.
        injectExecutor(instance, executorProvider.get());
        injectTilesApi(instance, tilesApiProvider.get());
        injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
        // The value from fileUtilsDelegateProvider is written into the fileUtilsManager field.
        injectFileUtilsManager(instance, fileUtilsDelegateProvider.get());
        // logManagerProviderProvider supplies a DcsLogManagerProvider, which is stored in the
        // dcsLogManagerProvider field.
        injectDcsLogManagerProvider(instance, logManagerProviderProvider.get());
        injectJobSchedulerUtils(instance, jobSchedulerUtilsProvider.get());
        // appProcessLoggingManagerProvider and authenticationManagerProvider supply delegate
        // types, which are stored in appProcessLoggingManager and authenticationManager.
        injectAppProcessLoggingManager(instance, appProcessLoggingManagerProvider.get());
        injectAuthenticationManager(instance, authenticationManagerProvider.get());
    }

    /**
     * Each static setter writes one field directly with no checks, so a null value is stored as
     * given.
     */
    public static void injectExecutor(DcsUploadJobService dcsUploadJobService, Executor executor) {
        dcsUploadJobService.executor = executor;
    }

    public static void injectTilesApi(DcsUploadJobService dcsUploadJobService, TilesApi tilesApi) {
        dcsUploadJobService.tilesApi = tilesApi;
    }

    public static void injectPersistenceDelegate(DcsUploadJobService dcsUploadJobService, PersistenceDelegate persistenceDelegate) {
        dcsUploadJobService.persistenceDelegate = persistenceDelegate;
    }

    public static void injectFileUtilsManager(DcsUploadJobService dcsUploadJobService, FileUtilsDelegate fileUtilsDelegate) {
        dcsUploadJobService.fileUtilsManager = fileUtilsDelegate;
    }

    public static void injectDcsLogManagerProvider(DcsUploadJobService dcsUploadJobService, DcsLogManagerProvider logManagerProvider) {
        dcsUploadJobService.dcsLogManagerProvider = logManagerProvider;
    }

    public static void injectJobSchedulerUtils(DcsUploadJobService dcsUploadJobService, JobSchedulerUtils jobSchedulerUtils) {
        dcsUploadJobService.jobSchedulerUtils = jobSchedulerUtils;
    }

    public static void injectAppProcessLoggingManager(DcsUploadJobService dcsUploadJobService, AppProcessLoggingDelegate appProcessLoggingManager) {
        dcsUploadJobService.appProcessLoggingManager = appProcessLoggingManager;
    }

    public static void injectAuthenticationManager(DcsUploadJobService dcsUploadJobService, AuthenticationDelegate authenticationManager) {
        dcsUploadJobService.authenticationManager = authenticationManager;
    }
}
