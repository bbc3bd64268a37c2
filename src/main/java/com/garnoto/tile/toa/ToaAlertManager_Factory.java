/*
 * Creates a ToaAlertManager on each get() call from five providers: a communication delegate, the
 * tiles delegate, the product catalog, an Executor and an Android Handler. Every dependency is
 * fetched eagerly when the manager is built, so none of them is deferred.
 */
package com.garnoto.tile.toa;

import android.os.Handler;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.toa.tofu.ToaCommunicationDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ToaAlertManager_Factory implements Provider {
   public final Provider<Executor> executor;
   public final Provider<Handler> handler;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<TilesDelegate> tilesDelegate;
   public final Provider<ToaCommunicationDelegate> toaCommunicationDelegate;

   /**
    * Argument order here is the order get() passes to the ToaAlertManager constructor; fields are
    * declared in a different, alphabetical order.
    */
   public ToaAlertManager_Factory(Provider<ToaCommunicationDelegate> toaCommunicationDelegate, Provider<TilesDelegate> tilesDelegate, Provider<ProductCatalog> productCatalog, Provider<Executor> executor, Provider<Handler> handler) {
      this.toaCommunicationDelegate = toaCommunicationDelegate;
      this.tilesDelegate = tilesDelegate;
      this.productCatalog = productCatalog;
      this.executor = executor;
      this.handler = handler;
   }

   @Override
   public Object get() {
      // Each call resolves all five providers again and returns a new manager.
      return new ToaAlertManager(this.toaCommunicationDelegate.get(), this.tilesDelegate.get(), this.productCatalog.get(), this.executor.get(), this.handler.get());
   }
}
