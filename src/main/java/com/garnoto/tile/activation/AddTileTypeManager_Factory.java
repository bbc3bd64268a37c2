/*
 * Builds AddTileTypeManager for dependency injection from eight providers, one per constructor
 * argument. get() and provideInstance() create a new manager on every call, fetching each
 * dependency from its provider at that moment. create() is the static entry that wraps the
 * providers in a factory. Whether the app shares one manager therefore depends on scoping applied
 * outside this factory.
 */
package com.garnoto.tile.activation;

import android.content.Context;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTileTypeManager_Factory implements Factory<AddTileTypeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  /**
   * The providers are only stored here; no dependency is resolved until get() is called.
   */
  public AddTileTypeManager_Factory(Provider<Context> contextProvider, Provider<TilesApi> tilesApiProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<MediaResourceDelegate> mediaResourceDelegateProvider, Provider<TileBleClient> tileBleClientProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<RemoteLogging> remoteLoggingProvider) {
    this.contextProvider = contextProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.mediaResourceDelegateProvider = mediaResourceDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public AddTileTypeManager get() {
    return provideInstance();
  }

  /**
   * Arguments follow the constructor's order: context, API, tiles delegate, product archetype
   * delegate, media resource delegate, BLE client, analytics delegate, remote logging. All eight
   * types differ, so a reordered constructor fails to compile here instead of mixing up
   * dependencies.
   */
  public AddTileTypeManager provideInstance() {  AddTileTypeManager instance =
    new AddTileTypeManager(contextProvider.get(), tilesApiProvider.get(), tilesDelegateProvider.get(), productArchetypeDelegateProvider.get(), mediaResourceDelegateProvider.get(), tileBleClientProvider.get(), tileEventAnalyticsDelegateProvider.get(), remoteLoggingProvider.get());
    return instance;
  }

  /**
   * Static entry point; it only wraps the providers and creates no manager until get() is called.
   */
  public static Factory<AddTileTypeManager> create(Provider<Context> contextProvider, Provider<TilesApi> tilesApiProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<MediaResourceDelegate> mediaResourceDelegateProvider, Provider<TileBleClient> tileBleClientProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<RemoteLogging> remoteLoggingProvider) {  return new AddTileTypeManager_Factory(contextProvider, tilesApiProvider, tilesDelegateProvider, productArchetypeDelegateProvider, mediaResourceDelegateProvider, tileBleClientProvider, tileEventAnalyticsDelegateProvider, remoteLoggingProvider);
  }
};
