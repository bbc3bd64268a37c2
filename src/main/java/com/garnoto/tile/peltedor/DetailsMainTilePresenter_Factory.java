/*
 * Wires DetailsMainTilePresenter to its dependencies. The static create() and the constructor take
 * the same provider list in the same order and store it in final fields. get() is the only method
 * that reads those fields, and it turns each provider into a value just before the presenter
 * constructor runs. A provider that is null or fails therefore surfaces only on a get() call,
 * never when the factory is created.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;
import com.garnoto.tile.ar.ArFeatureManager;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.pelsaza.android.ble.TileEventBus;
import com.pelsaza.android.ble.scan.scanner.ScannedDeviceTracker;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.uwb.TileUwbClient;
import com.pelsaza.core.find.DcsConnectivityTracker;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new DetailsMainTilePresenter on every get() from twenty providers, asking each one
 * again per call. Nothing is kept between calls.
 */
public final class DetailsMainTilePresenter_Factory implements Provider {
    /**
     * The fields are sorted by name. The order that governs wiring is the constructor's parameter
     * list, which create() and get() repeat.
     */
    public final Provider<ArFeatureManager> arFeatureManagerProvider;
    public final Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider;
    public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
    public final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<NodeIconHelper> nodeIconHelperProvider;
    /**
     * This ProductCatalog comes from com.pelsaza.productcatalog, a different type from the
     * com.garnoto.tile.productcatalog.ProductCatalog used by the brand-select and FYP factories. A
     * binding for one does not satisfy the other.
     */
    public final Provider<ProductCatalog> productCatalogProvider;
    public final Provider<ScannedDeviceTracker> scannedDeviceTrackerProvider;
    /**
     * Which String arrives here is set by the bound provider. It is passed as the presenter's
     * first argument.
     */
    public final Provider<String> stringProvider;
    public final Provider<TileEventBus> tileEventBusProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TileRingDelegate> tileRingDelegateProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    public final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;
    /**
     * Supplies an RxJava BehaviorSubject, which replays its latest Tile to each new subscriber.
     * Sharing between presenters depends on this provider, not on the factory.
     */
    public final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
    public final Provider<TileUwbClient> tileUwbClientProvider;
    public final Provider<TilesListeners> tilesListenersProvider;
    public final Provider<TimeToRingTracker> timeToRingTrackerProvider;

    /**
     * get() forwards values in this parameter order, so it must track the presenter constructor
     * exactly.
     */
    public DetailsMainTilePresenter_Factory(Provider<String> stringProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<NodeCache> nodeCacheProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<Executor> executorProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<TilesListeners> tilesListenersProvider, Provider<Handler> handlerProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileRingDelegate> tileRingDelegateProvider, Provider<TileEventBus> tileEventBusProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<ArFeatureManager> arFeatureManagerProvider, Provider<TileUwbClient> tileUwbClientProvider, Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider, Provider<ScannedDeviceTracker> scannedDeviceTrackerProvider) {
        // Assignments run in parameter order. A new dependency needs a field, a parameter here, an
        // assignment, a matching create() parameter and an argument in get(), all at the same
        // position.
        this.stringProvider = stringProvider;
        this.tileSubjectProvider = tileSubjectProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
        this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
        this.executorProvider = executorProvider;
        this.timeToRingTrackerProvider = timeToRingTrackerProvider;
        this.tilesListenersProvider = tilesListenersProvider;
        this.handlerProvider = handlerProvider;
        this.nodeIconHelperProvider = nodeIconHelperProvider;
        this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
        this.productCatalogProvider = productCatalogProvider;
        this.tileRingDelegateProvider = tileRingDelegateProvider;
        this.tileEventBusProvider = tileEventBusProvider;
        this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
        this.arFeatureManagerProvider = arFeatureManagerProvider;
        this.tileUwbClientProvider = tileUwbClientProvider;
        this.dcsConnectivityTrackerProvider = dcsConnectivityTrackerProvider;
        this.scannedDeviceTrackerProvider = scannedDeviceTrackerProvider;
    }

    /**
     * Static shortcut that forwards all twenty providers to the constructor unchanged and in the
     * same order.
     */
    public static DetailsMainTilePresenter_Factory create(Provider<String> stringProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<NodeCache> nodeCacheProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<Executor> executorProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<TilesListeners> tilesListenersProvider, Provider<Handler> handlerProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileRingDelegate> tileRingDelegateProvider, Provider<TileEventBus> tileEventBusProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<ArFeatureManager> arFeatureManagerProvider, Provider<TileUwbClient> tileUwbClientProvider, Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider, Provider<ScannedDeviceTracker> scannedDeviceTrackerProvider) {
        return new DetailsMainTilePresenter_Factory(stringProvider, tileSubjectProvider, nodeCacheProvider, defaultAssetDelegateProvider, tileLocationRepositoryProvider, executorProvider, timeToRingTrackerProvider, tilesListenersProvider, handlerProvider, nodeIconHelperProvider, tileStateManagerFactoryProvider, tileSchedulersProvider, productCatalogProvider, tileRingDelegateProvider, tileEventBusProvider, debugOptionsFeatureManagerProvider, arFeatureManagerProvider, tileUwbClientProvider, dcsConnectivityTrackerProvider, scannedDeviceTrackerProvider);
    }

    @Override
    public Object get() {
        // Twenty provider calls are evaluated left to right, String first and scanned-device
        // tracker last. If the fifth, the tile location repository, throws, four values have been
        // obtained and the other fifteen providers are never asked, so no presenter is built. The
        // executor is the sixth value and the handler the ninth, matching the constructor's
        // parameter positions.
        return new DetailsMainTilePresenter(this.stringProvider.get(), this.tileSubjectProvider.get(), this.nodeCacheProvider.get(), this.defaultAssetDelegateProvider.get(), this.tileLocationRepositoryProvider.get(), this.executorProvider.get(), this.timeToRingTrackerProvider.get(), this.tilesListenersProvider.get(), this.handlerProvider.get(), this.nodeIconHelperProvider.get(), this.tileStateManagerFactoryProvider.get(), this.tileSchedulersProvider.get(), this.productCatalogProvider.get(), this.tileRingDelegateProvider.get(), this.tileEventBusProvider.get(), this.debugOptionsFeatureManagerProvider.get(), this.arFeatureManagerProvider.get(), this.tileUwbClientProvider.get(), this.dcsConnectivityTrackerProvider.get(), this.scannedDeviceTrackerProvider.get());
    }
}
