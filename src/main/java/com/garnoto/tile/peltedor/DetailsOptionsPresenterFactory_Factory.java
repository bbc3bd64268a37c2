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
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.reversering.ReverseRingHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Provider for DetailsOptionsPresenterFactory. It implements the raw Provider type, so get()
 * returns Object and callers must cast. It keeps one provider per constructor argument and
 * resolves none of them until get() runs.
 */
public final class DetailsOptionsPresenterFactory_Factory implements Provider {
  /**
   * Every field is final and set once in the constructor. No null check is made, so a null
   * provider only fails with a NullPointerException when get() reaches it.
   */
  public final Provider<String> stringProvider;

  public final Provider<LostTileDelegate> lostTileDelegateProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public final Provider<GeocoderDelegate> geocoderDelegateProvider;

  public final Provider<GeoUtils> geoUtilsProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<LeftBehindManager> leftBehindManagerProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<CustomizableSongDelegate> customizableSongDelegateProvider;

  public final Provider<ReverseRingHelper> reverseRingHelperProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<NodeShareHelper> nodeShareHelperProvider;

  public final Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider;

  public final Provider<LirFeatureManager> lirFeatureManagerProvider;

  public final Provider<LirManager> lirManagerProvider;

  public final Provider<NodeRepository> nodeRepositoryProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;

  /**
   * Presenters built from separate get() calls see the same Tile stream only if this provider
   * hands back the same BehaviorSubject each time.
   */
  public final Provider<BehaviorSubject<Tile>> behaviorSubjectProvider;

  public final Provider<ArFeatureManager> arFeatureManagerProvider;

  public DetailsOptionsPresenterFactory_Factory(Provider<String> stringProvider,
      Provider<LostTileDelegate> lostTileDelegateProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<Handler> handlerProvider,
      Provider<LeftBehindManager> leftBehindManagerProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<CustomizableSongDelegate> customizableSongDelegateProvider,
      Provider<ReverseRingHelper> reverseRingHelperProvider,
      Provider<Executor> executorProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider,
      Provider<LirFeatureManager> lirFeatureManagerProvider,
      Provider<LirManager> lirManagerProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<TileStateManagerFactory> tileStateManagerFactoryProvider,
      Provider<BehaviorSubject<Tile>> behaviorSubjectProvider,
      Provider<ArFeatureManager> arFeatureManagerProvider) {
    this.stringProvider = stringProvider;
    this.lostTileDelegateProvider = lostTileDelegateProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.leftBehindManagerProvider = leftBehindManagerProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.customizableSongDelegateProvider = customizableSongDelegateProvider;
    this.reverseRingHelperProvider = reverseRingHelperProvider;
    this.executorProvider = executorProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.smartAlertsUIHelperProvider = smartAlertsUIHelperProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.lirManagerProvider = lirManagerProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
    this.behaviorSubjectProvider = behaviorSubjectProvider;
    this.arFeatureManagerProvider = arFeatureManagerProvider;
  }

  /**
   * Each call resolves all 22 providers again and builds a new DetailsOptionsPresenterFactory. Two
   * calls share a dependency only if that dependency's provider returns the same instance.
   */
  @Override
  public Object get() {
    // Arguments are positional and must follow the constructor's parameter order. Providers are
    // asked left to right, so one that throws stops the later ones from being called and nothing
    // is built.
    return new DetailsOptionsPresenterFactory(stringProvider.get(), lostTileDelegateProvider.get(), nodeCacheProvider.get(), tileLocationRepositoryProvider.get(), dateProviderProvider.get(), geocoderDelegateProvider.get(), geoUtilsProvider.get(), handlerProvider.get(), leftBehindManagerProvider.get(), productCatalogProvider.get(), customizableSongDelegateProvider.get(), reverseRingHelperProvider.get(), executorProvider.get(), nodeShareHelperProvider.get(), smartAlertsUIHelperProvider.get(), lirFeatureManagerProvider.get(), lirManagerProvider.get(), nodeRepositoryProvider.get(), tileSchedulersProvider.get(), tileStateManagerFactoryProvider.get(), behaviorSubjectProvider.get(), arFeatureManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same parameters in the same order. It only
   * wraps them and resolves nothing.
   */
  public static DetailsOptionsPresenterFactory_Factory create(Provider<String> stringProvider,
      Provider<LostTileDelegate> lostTileDelegateProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<Handler> handlerProvider,
      Provider<LeftBehindManager> leftBehindManagerProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<CustomizableSongDelegate> customizableSongDelegateProvider,
      Provider<ReverseRingHelper> reverseRingHelperProvider,
      Provider<Executor> executorProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider,
      Provider<LirFeatureManager> lirFeatureManagerProvider,
      Provider<LirManager> lirManagerProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<TileStateManagerFactory> tileStateManagerFactoryProvider,
      Provider<BehaviorSubject<Tile>> behaviorSubjectProvider,
      Provider<ArFeatureManager> arFeatureManagerProvider) {
    return new DetailsOptionsPresenterFactory_Factory(stringProvider, lostTileDelegateProvider, nodeCacheProvider, tileLocationRepositoryProvider, dateProviderProvider, geocoderDelegateProvider, geoUtilsProvider, handlerProvider, leftBehindManagerProvider, productCatalogProvider, customizableSongDelegateProvider, reverseRingHelperProvider, executorProvider, nodeShareHelperProvider, smartAlertsUIHelperProvider, lirFeatureManagerProvider, lirManagerProvider, nodeRepositoryProvider, tileSchedulersProvider, tileStateManagerFactoryProvider, behaviorSubjectProvider, arFeatureManagerProvider);
  }
}
