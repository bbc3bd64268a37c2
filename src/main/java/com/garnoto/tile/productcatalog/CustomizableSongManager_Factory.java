/*
 * Builds CustomizableSongManager instances for dependency injection, taking the ten collaborators
 * it needs, including a main-thread Handler and an Executor for background work. newInstance
 * forwards its arguments unchanged to the constructor and adds no logic of its own.
 */
package com.garnoto.tile.productcatalog;

import android.os.Handler;

import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.pelsaza.productcatalog.ProductCatalog;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CustomizableSongManager_Factory implements Provider<CustomizableSongManager> {
  /**
   * Arguments go to the constructor in exactly the order listed, and none are checked for null
   * here, so a caller has to supply them in this order.
   */
  public static CustomizableSongManager newInstance(TilesDelegate tilesDelegate,
      NodeCache nodeCache, TileDeviceCache tileDeviceCache, SoundDelegate soundDelegate,
      CustomizableSongDownloadDelegate customizableSongDownloadDelegate,
      ProductCatalog productCatalog, Handler mainHandler, TilesListeners tilesListeners,
      NodeShareHelperImpl nodeShareHelper, Executor fixedThreadPoolExecutor) {
    return new CustomizableSongManager(tilesDelegate, nodeCache, tileDeviceCache, soundDelegate, customizableSongDownloadDelegate, productCatalog, mainHandler, tilesListeners, nodeShareHelper, fixedThreadPoolExecutor);
  }
}
