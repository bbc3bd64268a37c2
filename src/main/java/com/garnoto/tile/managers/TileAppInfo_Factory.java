/*
 * Supplies TileAppInfo instances for dependency injection. The seven providers are stored at
 * construction. Each get asks every provider for a value, in field order, and hands the results to
 * newInstance, which calls the TileAppInfo constructor. The factory holds no other state.
 */
package com.garnoto.tile.managers;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.ApiEndpointRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileAppInfo_Factory implements Provider {
    /**
     * Each field holds a provider rather than a value, so dependencies are resolved at get time
     * rather than when the factory is built.
     */
    public final Provider<Context> contextProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    public final Provider<ApiEndpointRepository> apiEndpointRepositoryProvider;
    public final Provider<JobManager> jobManagerProvider;
    public final Provider<UsageStatsManager> usageStatsManagerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

    public TileAppInfo_Factory(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<ApiEndpointRepository> apiEndpointRepositoryProvider, Provider<JobManager> jobManagerProvider, Provider<UsageStatsManager> usageStatsManagerProvider, Provider<Executor> executorProvider, Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
        this.contextProvider = contextProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.apiEndpointRepositoryProvider = apiEndpointRepositoryProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.usageStatsManagerProvider = usageStatsManagerProvider;
        this.executorProvider = executorProvider;
        this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so if one provider throws, the later
        // providers are not called and no TileAppInfo is built; the result is typed Object because
        // Provider is used raw.
        return newInstance(contextProvider.get(), persistenceDelegateProvider.get(), apiEndpointRepositoryProvider.get(), jobManagerProvider.get(), usageStatsManagerProvider.get(), executorProvider.get(), appTargetSdkHelperProvider.get());
    }

    /**
     * Passes the seven dependencies through in this order. Each call returns a new TileAppInfo and
     * keeps no reference to it.
     */
    public static TileAppInfo newInstance(Context context, PersistenceDelegate persistenceDelegate, ApiEndpointRepository apiEndpointRepository, JobManager jobManager, UsageStatsManager usageStatsManager, Executor executor, AppTargetSdkHelper appTargetSdkHelper) {
        return new TileAppInfo(context, persistenceDelegate, apiEndpointRepository, jobManager, usageStatsManager, executor, appTargetSdkHelper);
    }
}
