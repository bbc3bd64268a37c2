/*
 * Builds TurnKeyActivatedPresenter instances from six providers: a media asset URL helper, a tiles
 * delegate, the product catalog, a true-wireless assembly helper, an executor and an Android
 * Handler. The factory can be obtained through either the constructor or the static create(), and
 * both only store the providers. Each get() then resolves all six and constructs a fresh
 * presenter.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.os.Handler;

import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TurnKeyActivatedPresenter_Factory implements Provider {
   public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
   public final Provider<TilesDelegate> tilesDelegate;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper;
   public final Provider<Executor> executor;
   public final Provider<Handler> handler;

   public TurnKeyActivatedPresenter_Factory(Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<TilesDelegate> tilesDelegate, Provider<ProductCatalog> productCatalog, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper, Provider<Executor> executor, Provider<Handler> handler) {
      this.mediaAssetUrlHelper = mediaAssetUrlHelper;
      this.tilesDelegate = tilesDelegate;
      this.productCatalog = productCatalog;
      this.trueWirelessAssemblyHelper = trueWirelessAssemblyHelper;
      this.executor = executor;
      this.handler = handler;
   }

   /**
    * Static alternative to the constructor that takes the same arguments in the same order. It
    * adds no validation or caching, so null providers are stored as they are and fail only when
    * get() dereferences them.
    */
   public static TurnKeyActivatedPresenter_Factory create(Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<TilesDelegate> tilesDelegate, Provider<ProductCatalog> productCatalog, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper, Provider<Executor> executor, Provider<Handler> handler) {
      return new TurnKeyActivatedPresenter_Factory(mediaAssetUrlHelper, tilesDelegate, productCatalog, trueWirelessAssemblyHelper, executor, handler);
   }

   @Override
   public Object get() {
      // Resolution follows the argument list, so the handler is obtained last.
      return new TurnKeyActivatedPresenter(this.mediaAssetUrlHelper.get(), this.tilesDelegate.get(), this.productCatalog.get(), this.trueWirelessAssemblyHelper.get(), this.executor.get(), this.handler.get());
   }
}
