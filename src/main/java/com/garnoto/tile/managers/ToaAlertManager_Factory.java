/*
 * Dagger factory for ToaAlertManager: it keeps one provider per constructor dependency and builds
 * a manager from their current values on each get.
 */
package com.garnoto.tile.managers;

import android.os.Handler;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.ToaCommunicationDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ToaAlertManager_Factory implements Factory<ToaAlertManager> {
  public final Provider<ToaCommunicationDelegate> communicationDelegateProvider;

  public final Provider<TilesDelegate> tilesDelegateProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Handler> handlerProvider;

  public ToaAlertManager_Factory(Provider<ToaCommunicationDelegate> communicationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductCatalog> productCatalogProvider,
      Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
    this.communicationDelegateProvider = communicationDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ToaAlertManager get() {
    // Each call asks every provider again and builds a new manager, so scoping of the executor or
    // handler depends on the providers passed in.
    return newInstance(communicationDelegateProvider.get(), tilesDelegateProvider.get(), productCatalogProvider.get(), executorProvider.get(), handlerProvider.get());
  }

  public static ToaAlertManager_Factory create(
      Provider<ToaCommunicationDelegate> communicationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new ToaAlertManager_Factory(communicationDelegateProvider, tilesDelegateProvider, productCatalogProvider, executorProvider, handlerProvider);
  }

  /**
   * Argument order matches the ToaAlertManager constructor: communication delegate, tiles,
   * catalog, executor, handler.
   */
  public static ToaAlertManager newInstance(ToaCommunicationDelegate communicationDelegate,
      TilesDelegate tilesDelegate, ProductCatalog productCatalog, Executor executor,
      Handler handler) {
    return new ToaAlertManager(communicationDelegate, tilesDelegate, productCatalog, executor, handler);
  }
}
