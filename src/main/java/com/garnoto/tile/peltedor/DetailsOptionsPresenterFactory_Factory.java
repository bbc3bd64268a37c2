/*
 * Assembles a DetailsOptionsPresenterFactory from twenty-four injected dependencies, each held as
 * a javax.inject Provider rather than as a resolved value. The constructor and create() only store
 * the providers, and nothing is looked up until get(). get() asks every provider once, in field
 * order, and passes the results by position into the DetailsOptionsPresenterFactory constructor.
 * Each get() call therefore builds a separate DetailsOptionsPresenterFactory, while whether the
 * dependencies inside it are shared between calls is decided by the providers supplied, not here.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;
import com.garnoto.tile.ar.ArFeatureManager;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.leftbehind.common.LeftBehindManager;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.markaslost.LostTileDelegate;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.reversering.ReverseRingHelper;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.utils.android.TileSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so get() is typed to return
 * DetailsOptionsPresenterFactory and this object can itself be passed wherever a Provider of that
 * type is expected.
 */
public final class DetailsOptionsPresenterFactory_Factory implements Factory<DetailsOptionsPresenterFactory> {
  /**
   * Holds providers instead of instances so that building this factory forces no dependency to
   * exist yet; every field is final and set exactly once by the constructor.
   */
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<ArFeatureManager> arFeatureManagerProvider;
  private final Provider<GeoUtils> geoUtilsProvider;
  private final Provider<GeocoderDelegate> geocoderDelegateProvider;
  private final Provider<LeftBehindManager> leftBehindManagerProvider;
  private final Provider<LirFeatureManager> lirFeatureManagerProvider;
  private final Provider<LirManager> lirManagerProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;
  private final Provider<LostTileDelegate> lostTileDelegateProvider;
  private final Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider;
  private final Provider<CustomizableSongDelegate> songManagerProvider;
  private final Provider<ReverseRingHelper> reverseRingHelperProvider;
  private final Provider<TileDeviceCache> tileDeviceCacheProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeRepository> nodeRepositoryProvider;
  private final Provider<NodeShareHelperImpl> nodeShareHelperProvider;
  private final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<TileClock> tileClockProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<TileSchedulers> tileSchedulersProvider;
  /**
   * Provides a BehaviorSubject of Tile; such a subject hands its most recent Tile to each new
   * subscriber, so whatever consumes it sees the latest value without waiting for the next
   * emission.
   */
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
  /**
   * The sole String dependency; being a plain String, its meaning rests entirely on argument
   * position, so it must stay in the slot the DetailsOptionsPresenterFactory constructor uses for
   * the node id.
   */
  private final Provider<String> nodeIdProvider;
  /**
   * Supplies the Executor passed on together with the Handler from uiHandlerProvider; the two
   * reach the built object as separate arguments.
   */
  private final Provider<Executor> workExecutorProvider;

  /**
   * Stores each provider without calling it; no argument is checked for null, so a null provider
   * is only discovered as a NullPointerException when get() dereferences it.
   */
  public DetailsOptionsPresenterFactory_Factory(Provider<Handler> uiHandlerProvider, Provider<ArFeatureManager> arFeatureManagerProvider, Provider<GeoUtils> geoUtilsProvider, Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<LeftBehindManager> leftBehindManagerProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<LirManager> lirManagerProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<LostTileDelegate> lostTileDelegateProvider, Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider, Provider<CustomizableSongDelegate> songManagerProvider, Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<TileDeviceCache> tileDeviceCacheProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<NodeShareHelperImpl> nodeShareHelperProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<TileClock> tileClockProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<String> nodeIdProvider, Provider<Executor> workExecutorProvider) {
    this.uiHandlerProvider = uiHandlerProvider;
    this.arFeatureManagerProvider = arFeatureManagerProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.leftBehindManagerProvider = leftBehindManagerProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.lirManagerProvider = lirManagerProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.lostTileDelegateProvider = lostTileDelegateProvider;
    this.smartAlertsUIHelperProvider = smartAlertsUIHelperProvider;
    this.songManagerProvider = songManagerProvider;
    this.reverseRingHelperProvider = reverseRingHelperProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileClockProvider = tileClockProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.tileSubjectProvider = tileSubjectProvider;
    this.nodeIdProvider = nodeIdProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  /**
   * Calls all twenty-four providers anew on every invocation; Java evaluates arguments left to
   * right, so uiHandlerProvider is asked first and workExecutorProvider last, which matters only
   * if a provider has side effects or depends on another having run.
   */
  @Override
  public DetailsOptionsPresenterFactory get() {
    // Arguments line up by position with the DetailsOptionsPresenterFactory constructor, so
    // adding, removing or reordering a dependency means changing the fields, both parameter lists
    // and this call together; any null a provider returns is passed straight through.
    return new DetailsOptionsPresenterFactory(uiHandlerProvider.get(), arFeatureManagerProvider.get(), geoUtilsProvider.get(), geocoderDelegateProvider.get(), leftBehindManagerProvider.get(), lirFeatureManagerProvider.get(), lirManagerProvider.get(), tileLocationRepositoryProvider.get(), lostTileDelegateProvider.get(), smartAlertsUIHelperProvider.get(), songManagerProvider.get(), reverseRingHelperProvider.get(), tileDeviceCacheProvider.get(), nodeCacheProvider.get(), nodeRepositoryProvider.get(), nodeShareHelperProvider.get(), tileStateManagerFactoryProvider.get(), authenticationDelegateProvider.get(), tileClockProvider.get(), productCatalogProvider.get(), tileSchedulersProvider.get(), tileSubjectProvider.get(), nodeIdProvider.get(), workExecutorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twenty-four providers in the
   * same order and returning a new, unshared factory each time, so wiring code can use it in place
   * of new.
   */
  public static DetailsOptionsPresenterFactory_Factory create(Provider<Handler> uiHandlerProvider, Provider<ArFeatureManager> arFeatureManagerProvider, Provider<GeoUtils> geoUtilsProvider, Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<LeftBehindManager> leftBehindManagerProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<LirManager> lirManagerProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<LostTileDelegate> lostTileDelegateProvider, Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider, Provider<CustomizableSongDelegate> songManagerProvider, Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<TileDeviceCache> tileDeviceCacheProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<NodeShareHelperImpl> nodeShareHelperProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<TileClock> tileClockProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<String> nodeIdProvider, Provider<Executor> workExecutorProvider) {
    return new DetailsOptionsPresenterFactory_Factory(uiHandlerProvider, arFeatureManagerProvider, geoUtilsProvider, geocoderDelegateProvider, leftBehindManagerProvider, lirFeatureManagerProvider, lirManagerProvider, tileLocationRepositoryProvider, lostTileDelegateProvider, smartAlertsUIHelperProvider, songManagerProvider, reverseRingHelperProvider, tileDeviceCacheProvider, nodeCacheProvider, nodeRepositoryProvider, nodeShareHelperProvider, tileStateManagerFactoryProvider, authenticationDelegateProvider, tileClockProvider, productCatalogProvider, tileSchedulersProvider, tileSubjectProvider, nodeIdProvider, workExecutorProvider);
  }
}
