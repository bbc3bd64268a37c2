/*
 * Assembles TileLocationRepositoryImpl from eight providers: the location database, node
 * repository, tile states API, last visible location tracker, clock, scheduler set, scheduled
 * executor and authentication delegate. The constructor only records these providers. get()
 * resolves all eight when it is called and passes them by position to the repository constructor.
 * No instance is cached here, so each get() builds a separate repository.
 */
package com.garnoto.tile.locationhistory;

import com.garnoto.tile.analytics.LastVisibleLocationTracker;
import com.garnoto.tile.locationhistory.api.TileStatesApi;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class TileLocationRepositoryImpl_Factory implements Provider {
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<NodeRepository> nodeRepositoryProvider;
    public final Provider<TileStatesApi> tileStatesApiProvider;
    public final Provider<LastVisibleLocationTracker> lastVisibleLocationTrackerProvider;
    /**
     * Despite its name, this field supplies a TileClock, and its value goes into the fifth
     * constructor argument.
     */
    public final Provider<TileClock> dateProviderProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    /**
     * The executor is obtained like every other dependency, once per get() call.
     */
    public final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public TileLocationRepositoryImpl_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<TileStatesApi> tileStatesApiProvider, Provider<LastVisibleLocationTracker> lastVisibleLocationTrackerProvider, Provider<TileClock> dateProviderProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.tileLocationDbProvider = tileLocationDbProvider;
        this.nodeRepositoryProvider = nodeRepositoryProvider;
        this.tileStatesApiProvider = tileStatesApiProvider;
        this.lastVisibleLocationTrackerProvider = lastVisibleLocationTrackerProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    /**
     * Providers are invoked left to right, database first and authentication delegate last. If one
     * throws, the later ones are not called and no repository is built.
     */
    @Override
    public Object get() {
        return new TileLocationRepositoryImpl(this.tileLocationDbProvider.get(), this.nodeRepositoryProvider.get(), this.tileStatesApiProvider.get(), this.lastVisibleLocationTrackerProvider.get(), this.dateProviderProvider.get(), this.tileSchedulersProvider.get(), this.scheduledExecutorServiceProvider.get(), this.authenticationDelegateProvider.get());
    }
}
