/*
 * Dagger factory that builds a new high-priority manager on each get call. It pulls each
 * constructor dependency from its provider, then runs the members injector on the new instance.
 * Providers are only stored at construction and are not read until an instance is made.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsPriorityDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.tiles.TilesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AnalyticsLoggingHighPriorityManager_Factory implements Factory<AnalyticsLoggingHighPriorityManager> {
    /**
     * Applied to each new instance after construction, for field and method injection.
     */
    private final MembersInjector<AnalyticsLoggingHighPriorityManager> membersInjector;
    /**
     * One provider per constructor parameter, read afresh for every instance built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

    private final Provider<DateProvider> dateProvider;

    private final Provider<PersistenceDelegate> persistenceDelegateProvider;

    private final Provider<TilesApi> tilesApiProvider;

    private final Provider<TileThreadingDelegate> threadingDelegateProvider;

    private final Provider<TileEventAnalyticsPriorityDelegate> priorityDelegateProvider;

    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    private final Provider<Executor> executorProvider;

    /**
     * No caching: each call constructs a new manager, whose constructor starts its threads and a
     * startup file scan.
     */
    @Override
    public AnalyticsLoggingHighPriorityManager get() {
        return createInstance();
    }

    /**
     * Only stores the providers; no dependency is resolved yet.
     */
    public AnalyticsLoggingHighPriorityManager_Factory(MembersInjector<AnalyticsLoggingHighPriorityManager> membersInjector, Provider<Context> contextProvider, Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<DateProvider> dateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TilesApi> tilesApiProvider, Provider<TileThreadingDelegate> threadingDelegateProvider, Provider<TileEventAnalyticsPriorityDelegate> priorityDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<Executor> executorProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
        this.dateProvider = dateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.tilesApiProvider = tilesApiProvider;
        this.threadingDelegateProvider = threadingDelegateProvider;
        this.priorityDelegateProvider = priorityDelegateProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.executorProvider = executorProvider;
    }

    public AnalyticsLoggingHighPriorityManager createInstance() {
        // Values are passed in the constructor's parameter order, with the threading delegate
        // before the priority delegate, authentication delegate and executor; any reordering there
        // must be matched here.
        return MembersInjectors.injectMembers(this.membersInjector,new AnalyticsLoggingHighPriorityManager(contextProvider.get(), fileUtilsDelegateProvider.get(), dateProvider.get(), persistenceDelegateProvider.get(), tilesApiProvider.get(), threadingDelegateProvider.get(), priorityDelegateProvider.get(), authenticationDelegateProvider.get(), executorProvider.get()));
    }

    /**
     * Static helper that just calls the constructor with the same arguments.
     */
    public static Factory<AnalyticsLoggingHighPriorityManager> create(MembersInjector<AnalyticsLoggingHighPriorityManager> membersInjector, Provider<Context> contextProvider, Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<DateProvider> dateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TilesApi> tilesApiProvider, Provider<TileThreadingDelegate> threadingDelegateProvider, Provider<TileEventAnalyticsPriorityDelegate> priorityDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<Executor> executorProvider) {
        return new AnalyticsLoggingHighPriorityManager_Factory(membersInjector, contextProvider, fileUtilsDelegateProvider, dateProvider, persistenceDelegateProvider, tilesApiProvider, threadingDelegateProvider, priorityDelegateProvider, authenticationDelegateProvider, executorProvider);
    }
}
