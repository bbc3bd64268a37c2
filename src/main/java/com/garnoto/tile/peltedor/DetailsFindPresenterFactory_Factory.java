/*
 * Creates DetailsFindPresenterFactory objects from eighteen dependencies. The constructor and the
 * static create() capture eighteen providers in final fields. get() then resolves every provider
 * on each call and hands the values to a new DetailsFindPresenterFactory, so this class never
 * caches a result. Its only state is the set of provider fields, which stay fixed after
 * construction, so get() can be called from any caller any number of times.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;

import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.proximitymeter.ProximityStateProvider;
import com.garnoto.tile.tiles.NonConnectableTileHelper;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

import com.garnoto.tile.featureflags.FindUxFeatureManager;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.core.find.DcsConnectivityTracker;
import javax.inject.Provider;

public final class DetailsFindPresenterFactory_Factory implements Provider {
    /**
     * The fields are not declared in constructor order. What matters for wiring is the
     * constructor's parameter list, which create() and get() both reproduce.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider;
    public final Provider<TileDeviceDb> tileDeviceDbProvider;
    public final Provider<FindUxFeatureManager> findUxFeatureManagerProvider;
    public final Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;
    public final Provider<ProximityStateProvider> proximityStateProviderProvider;
    /**
     * Which String arrives here is fixed by whatever provider is bound. This class only forwards
     * it as the tenth constructor argument and never inspects it.
     */
    public final Provider<String> stringProvider;
    public final Provider<TileConnectionChangedListeners> tileConnectionChangedListenersProvider;
    public final Provider<TileRingDelegate> tileRingDelegateProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    /**
     * Supplies an RxJava BehaviorSubject, which replays its latest Tile to each new subscriber.
     * Whether different built objects share one subject depends on what this provider returns, not
     * on this class.
     */
    public final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
    public final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;
    public final Provider<TilesListeners> tilesListenersProvider;
    public final Provider<TimeToRingTracker> timeToRingTrackerProvider;

    /**
     * The eighteen parameters fix the position of every dependency. Adding one means extending
     * this list, the assignment block, create() and the argument list in get() together, at the
     * same position in each, or values end up in the wrong slot wherever two slots share a type.
     */
    public DetailsFindPresenterFactory_Factory(Provider<TilesDelegate> tilesDelegateProvider, Provider<TileRingDelegate> tileRingDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider, Provider<Executor> executorProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<String> stringProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<ProximityStateProvider> proximityStateProviderProvider,Provider<TileConnectionChangedListeners> tileConnectionChangedListenersProvider, Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider, Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<FindUxFeatureManager> findUxFeatureManagerProvider, Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider) {
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.tileRingDelegateProvider = tileRingDelegateProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.handlerProvider = handlerProvider;
        this.tilesListenersProvider = tilesListenersProvider;
        this.executorProvider = executorProvider;
        this.timeToRingTrackerProvider = timeToRingTrackerProvider;
        this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
        this.tileSubjectProvider = tileSubjectProvider;
        this.stringProvider = stringProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
        this.proximityStateProviderProvider = proximityStateProviderProvider;
        this.tileConnectionChangedListenersProvider = tileConnectionChangedListenersProvider;
        this.proximityMeterFeatureManagerProvider = proximityMeterFeatureManagerProvider;
        this.nonConnectableTileHelperProvider = nonConnectableTileHelperProvider;
        this.tileDeviceDbProvider = tileDeviceDbProvider;
        this.findUxFeatureManagerProvider = findUxFeatureManagerProvider;
        this.dcsConnectivityTrackerProvider = dcsConnectivityTrackerProvider;
    }

    /**
     * Static shortcut that forwards its arguments to the constructor unchanged and in the same
     * order, so both entry points give identical factories.
     */
    public static DetailsFindPresenterFactory_Factory create(Provider<TilesDelegate> tilesDelegateProvider, Provider<TileRingDelegate> tileRingDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider, Provider<Executor> executorProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<String> stringProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<ProximityStateProvider> proximityStateProviderProvider,Provider<TileConnectionChangedListeners> tileConnectionChangedListenersProvider, Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider, Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<FindUxFeatureManager> findUxFeatureManagerProvider, Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider) {
        return new DetailsFindPresenterFactory_Factory(tilesDelegateProvider, tileRingDelegateProvider, nodeCacheProvider, handlerProvider, tilesListenersProvider, executorProvider, timeToRingTrackerProvider, tileStateManagerFactoryProvider, tileSubjectProvider, stringProvider, tileSchedulersProvider, proximityStateProviderProvider, tileConnectionChangedListenersProvider, proximityMeterFeatureManagerProvider, nonConnectableTileHelperProvider, tileDeviceDbProvider, findUxFeatureManagerProvider, dcsConnectivityTrackerProvider);
    }

    @Override
    public Object get() {
        // All eighteen providers are resolved left to right, tiles delegate first and dcs
        // connectivity tracker last, before the constructor runs. If the tenth, the String
        // provider, throws, the first nine values have already been obtained and the last eight
        // are never requested. Two calls yield two distinct DetailsFindPresenterFactory objects,
        // though they can hold the same dependencies when the providers return shared instances.
        return new DetailsFindPresenterFactory(tilesDelegateProvider.get(), tileRingDelegateProvider.get(), nodeCacheProvider.get(), handlerProvider.get(), tilesListenersProvider.get(), executorProvider.get(), timeToRingTrackerProvider.get(), tileStateManagerFactoryProvider.get(), tileSubjectProvider.get(), stringProvider.get(), tileSchedulersProvider.get(), proximityStateProviderProvider.get(), tileConnectionChangedListenersProvider.get(), proximityMeterFeatureManagerProvider.get(), nonConnectableTileHelperProvider.get(), tileDeviceDbProvider.get(), findUxFeatureManagerProvider.get(), dcsConnectivityTrackerProvider.get());
    }
}
