/*
 * Fills eight fields of a DetailsMainFragment from eight Providers captured at construction. They
 * are a TileClock, a DebugOptionsFeatureManager, a ProductCatalog, TileSchedulers, the
 * DetailsMainPresenter, a TileBleClient, a TileLocationRepository and a BehaviorSubject<Tile>.
 * injectMembers resolves them once per call in that order and passes each to a static setter,
 * which can also set its one field alone. Several setters write fields whose names differ from the
 * setter's, so renaming a field in the fragment means editing the matching setter here.
 */
package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

public final class DetailsMainFragment_MembersInjector implements MembersInjector<DetailsMainFragment> {
  /**
   * This provider is named dateProviderProvider and is set by injectDateProvider, yet it provides
   * a TileClock, and the value ends up in the field tileClock.
   */
  private final Provider<TileClock> dateProviderProvider;
  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<TileSchedulers> tileSchedulersProvider;
  private final Provider<DetailsMainPresenter> detailsMainPresenterProvider;
  private final Provider<TileBleClient> tileBleClientProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;
  /**
   * A BehaviorSubject<Tile> replays its most recent Tile to each new subscriber. Whether this is
   * the same subject that DetailsBannerControllerFragment and PelteDorActivity receive depends on
   * the binding's scope.
   */
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;

  public DetailsMainFragment_MembersInjector(Provider<TileClock> dateProviderProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<DetailsMainPresenter> detailsMainPresenterProvider, Provider<TileBleClient> tileBleClientProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider) {
    this.dateProviderProvider = dateProviderProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.detailsMainPresenterProvider = detailsMainPresenterProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.tileSubjectProvider = tileSubjectProvider;
  }

  public static MembersInjector<DetailsMainFragment> create(Provider<TileClock> dateProviderProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<DetailsMainPresenter> detailsMainPresenterProvider, Provider<TileBleClient> tileBleClientProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider) {
    return new DetailsMainFragment_MembersInjector(dateProviderProvider, debugOptionsFeatureManagerProvider, productCatalogProvider, tileSchedulersProvider, detailsMainPresenterProvider, tileBleClientProvider, tileLocationRepositoryProvider, tileSubjectProvider);
  }

  @Override
  public void injectMembers(DetailsMainFragment instance) {
    // The eight fetches run top to bottom. A throw from any get() stops the method, leaving later
    // fields with their earlier values.
    injectDateProvider(instance, dateProviderProvider.get());
    injectDebugOptionsFeatureManager(instance, debugOptionsFeatureManagerProvider.get());
    injectProductCatalog(instance, productCatalogProvider.get());
    injectTileSchedulers(instance, tileSchedulersProvider.get());
    // The presenter is fetched fifth, after the schedulers and before the BLE client. Since each
    // setter only stores a reference, this order does not affect what ends up in any field.
    injectDetailsMainPresenter(instance, detailsMainPresenterProvider.get());
    injectTileBleClient(instance, tileBleClientProvider.get());
    injectTileLocationRepository(instance, tileLocationRepositoryProvider.get());
    injectTileSubject(instance, tileSubjectProvider.get());
  }

  public static void injectDateProvider(DetailsMainFragment instance, TileClock dateProvider) {
    // Writes the field tileClock, not a field named dateProvider.
    instance.tileClock = dateProvider;
  }

  public static void injectDebugOptionsFeatureManager(DetailsMainFragment instance,
      DebugOptionsFeatureManager debugOptionsFeatureManager) {
    instance.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }

  public static void injectProductCatalog(DetailsMainFragment instance,
      ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  public static void injectTileSchedulers(DetailsMainFragment instance,
      TileSchedulers tileSchedulers) {
    // Writes the field schedulers, not tileSchedulers as in DetailsFindFragment's injector.
    instance.schedulers = tileSchedulers;
  }

  public static void injectDetailsMainPresenter(DetailsMainFragment instance,
      DetailsMainPresenter detailsMainPresenter) {
    // Stored in the field named presenter.
    instance.presenter = detailsMainPresenter;
  }

  public static void injectTileBleClient(DetailsMainFragment instance,
      TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }

  public static void injectTileLocationRepository(DetailsMainFragment instance,
      TileLocationRepository tileLocationRepository) {
    instance.tileLocationRepository = tileLocationRepository;
  }

  public static void injectTileSubject(DetailsMainFragment instance,
      BehaviorSubject<Tile> tileSubject) {
    // Stores the subject reference itself; no value is read from it or pushed to it here.
    instance.tileSubject = tileSubject;
  }
}
