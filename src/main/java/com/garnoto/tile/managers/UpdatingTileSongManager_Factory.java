/*
 * Builds UpdatingTileSongManager instances for dependency injection, holding one javax.inject
 * Provider for each constructor argument. get asks every provider for a value at call time and
 * passes them to newInstance, which calls the manager's constructor. create is a static way to
 * build the factory from the same providers. The providers are stored and passed in the same order
 * as the manager's constructor parameters, so adding or reordering a dependency means changing the
 * fields, both parameter lists, and both call sites together.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.responsibilities.ToaCommunicationDelegate;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the injector obtains managers only through get.
 */
public final class UpdatingTileSongManager_Factory implements Factory<UpdatingTileSongManager> {
  /**
   * Each provider field is read only in get, so its value is resolved each time a manager is
   * built, not when the factory is created.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ToaCommunicationDelegate> communicationDelegateProvider;

  public final Provider<TileSongFileManager> fileManagerProvider;

  public final Provider<TilesDelegate> tilesDelegateProvider;

  public final Provider<TileRingDelegate> ringDelegateProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<TileToastDelegate> toastDelegateProvider;

  public final Provider<TileBleClient> bleClientProvider;

  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<UserTileHelper> userTileHelperProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<SupportLauncher> supportLauncherProvider;

  public final Provider<Executor> executorProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved here.
   */
  public UpdatingTileSongManager_Factory(Provider<Context> contextProvider,
      Provider<ToaCommunicationDelegate> communicationDelegateProvider,
      Provider<TileSongFileManager> fileManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileRingDelegate> ringDelegateProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<TileToastDelegate> toastDelegateProvider,
      Provider<TileBleClient> bleClientProvider,
      Provider<TilesListeners> tilesListenersProvider, Provider<Handler> handlerProvider,
      Provider<UserTileHelper> userTileHelperProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<SupportLauncher> supportLauncherProvider, Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.communicationDelegateProvider = communicationDelegateProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.ringDelegateProvider = ringDelegateProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.toastDelegateProvider = toastDelegateProvider;
    this.bleClientProvider = bleClientProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.handlerProvider = handlerProvider;
    this.userTileHelperProvider = userTileHelperProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.supportLauncherProvider = supportLauncherProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Builds a fresh manager on every call. Whether the collaborators inside it are shared depends
   * on how each provider is bound, which this factory does not decide.
   */
  @Override
  public UpdatingTileSongManager get() {
    // The arguments follow the constructor's order: context first, executor last.
    return newInstance(contextProvider.get(), communicationDelegateProvider.get(), fileManagerProvider.get(), tilesDelegateProvider.get(), ringDelegateProvider.get(), productCatalogProvider.get(), toastDelegateProvider.get(), bleClientProvider.get(), tilesListenersProvider.get(), handlerProvider.get(), userTileHelperProvider.get(), nodeCacheProvider.get(), supportLauncherProvider.get(), executorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static UpdatingTileSongManager_Factory create(Provider<Context> contextProvider,
      Provider<ToaCommunicationDelegate> communicationDelegateProvider,
      Provider<TileSongFileManager> fileManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileRingDelegate> ringDelegateProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<TileToastDelegate> toastDelegateProvider,
      Provider<TileBleClient> bleClientProvider,
      Provider<TilesListeners> tilesListenersProvider, Provider<Handler> handlerProvider,
      Provider<UserTileHelper> userTileHelperProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<SupportLauncher> supportLauncherProvider, Provider<Executor> executorProvider) {
    return new UpdatingTileSongManager_Factory(contextProvider, communicationDelegateProvider, fileManagerProvider, tilesDelegateProvider, ringDelegateProvider, productCatalogProvider, toastDelegateProvider, bleClientProvider, tilesListenersProvider, handlerProvider, userTileHelperProvider, nodeCacheProvider, supportLauncherProvider, executorProvider);
  }

  /**
   * Builds a manager directly from already resolved values, bypassing the providers.
   */
  public static UpdatingTileSongManager newInstance(Context context,
      ToaCommunicationDelegate communicationDelegate, TileSongFileManager fileManager,
      TilesDelegate tilesDelegate, TileRingDelegate ringDelegate,
      ProductCatalog productCatalog, TileToastDelegate toastDelegate, TileBleClient bleClient,
      TilesListeners tilesListeners, Handler handler, UserTileHelper userTileHelper,
      NodeCache nodeCache, SupportLauncher supportLauncher, Executor executor) {
    return new UpdatingTileSongManager(context, communicationDelegate, fileManager, tilesDelegate, ringDelegate, productCatalog, toastDelegate, bleClient, tilesListeners, handler, userTileHelper, nodeCache, supportLauncher, executor);
  }
}
