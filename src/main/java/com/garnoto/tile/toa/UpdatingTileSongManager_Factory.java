/*
 * Provider that builds a new UpdatingTileSongManager on every get call from fourteen injected
 * providers, one for each constructor parameter. get resolves every provider in constructor order
 * and passes the values to the static create method. create calls the constructor directly, so it
 * can also build the manager without any providers. Nothing is cached here, so repeated get calls
 * return distinct managers, and each manager receives whatever its providers return at that
 * moment.
 */
package com.garnoto.tile.toa;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.toa.tofu.ToaCommunicationDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UpdatingTileSongManager_Factory implements Provider<UpdatingTileSongManager> {
  private final Provider<Context> context;
  private final Provider<ToaCommunicationDelegate> communicationDelegate;
  private final Provider<TileSongFileManager> fileManager;
  private final Provider<TilesDelegate> tilesDelegate;
  private final Provider<TileRingDelegate> ringDelegate;
  private final Provider<ProductCatalog> productCatalog;
  private final Provider<TileToastDelegate> toastDelegate;
  private final Provider<TileBleClient> bleClient;
  private final Provider<TilesListeners> tilesListeners;
  private final Provider<Handler> handler;
  private final Provider<UserTileHelper> userTileHelper;
  private final Provider<NodeCache> nodeCache;
  private final Provider<TileDeviceCache> tileDeviceCache;
  /**
   * Supplies the executor that the manager stores as its executor field and uses in beginTransfer
   * for song-file tasks.
   */
  private final Provider<Executor> dbExecutor;

  /**
   * Only the providers are stored here. None of them is resolved until get is called, so building
   * the factory creates no dependencies.
   */
  public UpdatingTileSongManager_Factory(Provider<Context> context,
      Provider<ToaCommunicationDelegate> communicationDelegate, Provider<TileSongFileManager> fileManager,
      Provider<TilesDelegate> tilesDelegate, Provider<TileRingDelegate> ringDelegate,
      Provider<ProductCatalog> productCatalog, Provider<TileToastDelegate> toastDelegate,
      Provider<TileBleClient> bleClient, Provider<TilesListeners> tilesListeners, Provider<Handler> handler,
      Provider<UserTileHelper> userTileHelper, Provider<NodeCache> nodeCache,
      Provider<TileDeviceCache> tileDeviceCache, Provider<Executor> dbExecutor) {
    this.context = context;
    this.communicationDelegate = communicationDelegate;
    this.fileManager = fileManager;
    this.tilesDelegate = tilesDelegate;
    this.ringDelegate = ringDelegate;
    this.productCatalog = productCatalog;
    this.toastDelegate = toastDelegate;
    this.bleClient = bleClient;
    this.tilesListeners = tilesListeners;
    this.handler = handler;
    this.userTileHelper = userTileHelper;
    this.nodeCache = nodeCache;
    this.tileDeviceCache = tileDeviceCache;
    this.dbExecutor = dbExecutor;
  }

  /**
   * Each call asks all fourteen providers again. Whether two managers share a dependency therefore
   * depends on whether that provider returns the same object each time.
   */
  @Override
  public UpdatingTileSongManager get() {
    // The arguments are resolved left to right in constructor order. A provider that throws stops
    // creation before any manager exists.
    return create(context.get(), communicationDelegate.get(), fileManager.get(), tilesDelegate.get(), ringDelegate.get(), productCatalog.get(), toastDelegate.get(), bleClient.get(), tilesListeners.get(), handler.get(), userTileHelper.get(), nodeCache.get(), tileDeviceCache.get(), dbExecutor.get());
  }

  public static UpdatingTileSongManager create(Context context,
      ToaCommunicationDelegate communicationDelegate, TileSongFileManager fileManager,
      TilesDelegate tilesDelegate, TileRingDelegate ringDelegate, ProductCatalog productCatalog,
      TileToastDelegate toastDelegate, TileBleClient bleClient, TilesListeners tilesListeners,
      Handler handler, UserTileHelper userTileHelper, NodeCache nodeCache,
      TileDeviceCache tileDeviceCache, Executor dbExecutor) {
    // Every parameter has a different type, so passing arguments in the wrong order fails to
    // compile instead of silently mixing up dependencies.
    return new UpdatingTileSongManager(context, communicationDelegate, fileManager, tilesDelegate, ringDelegate, productCatalog, toastDelegate, bleClient, tilesListeners, handler, userTileHelper, nodeCache, tileDeviceCache, dbExecutor);
  }
}
