/*
 * Builds ObjectBoxPortfolioResourcesDb objects. Each get() call fetches a media resource store
 * eagerly and passes the BoxStore as a Lazy that is resolved on first use. Product and
 * product-group objects take this type as a dependency.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxPortfolioResourcesDb_Factory implements Provider<ObjectBoxPortfolioResourcesDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider;

  public ObjectBoxPortfolioResourcesDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.mediaResourceDbProvider = mediaResourceDbProvider;
  }

  public static ObjectBoxPortfolioResourcesDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    return new ObjectBoxPortfolioResourcesDb_Factory(boxStoreLazyProvider, mediaResourceDbProvider);
  }

  public static ObjectBoxPortfolioResourcesDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaResourceDb mediaResourceDb) {
    // Callers can pass their own Lazy and media store here directly, without any provider.
    return new ObjectBoxPortfolioResourcesDb(boxStoreLazy, mediaResourceDb);
  }

  @Override
  public ObjectBoxPortfolioResourcesDb get() {
    // The media store provider is called during construction, so any failure it raises surfaces
    // here. The BoxStore provider is not called until the built object first reads its Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), mediaResourceDbProvider.get());
  }
}
