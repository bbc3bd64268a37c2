package com.garnoto.tile.peltedor;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Sets DetailsMainFragment's dependencies. All of them are direct field writes except the
 * presenter, which goes through a method on the fragment.
 */
public final class DetailsMainFragment_MembersInjector implements MembersInjector<DetailsMainFragment> {
  public static void injectDateProvider(DetailsMainFragment instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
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
    instance.tileSchedulers = tileSchedulers;
  }

  /**
   * Unlike the other setters, this calls setPresenter instead of writing a field. Whatever that
   * method does therefore runs at injection time, and renaming it breaks this call.
   */
  public static void injectDetailsMainPresenter(DetailsMainFragment instance,
      DetailsMainPresenter detailsMainPresenter) {
    instance.setPresenter(detailsMainPresenter);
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
    instance.tileSubject = tileSubject;
  }
}
