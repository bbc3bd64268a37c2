/*
 * Creates ObjectBoxBrandDb objects for dependency injection. The BoxStore is deferred behind a
 * Lazy, while the media-resource db is fetched from its provider as each instance is built.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxBrandDb_Factory implements Provider<ObjectBoxBrandDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider;

  public ObjectBoxBrandDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.objectBoxMediaResourceDbProvider = objectBoxMediaResourceDbProvider;
  }

  @Override
  public ObjectBoxBrandDb get() {
    // Arguments are evaluated left to right: the Lazy is built first without touching the store,
    // then the media-resource provider is called.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), objectBoxMediaResourceDbProvider.get());
  }

  public static ObjectBoxBrandDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider) {
    return new ObjectBoxBrandDb_Factory(boxStoreLazyProvider, objectBoxMediaResourceDbProvider);
  }

  /**
   * Skips both providers, so the caller supplies the Lazy and the media-resource db directly.
   */
  public static ObjectBoxBrandDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaResourceDb objectBoxMediaResourceDb) {
    return new ObjectBoxBrandDb(boxStoreLazy, objectBoxMediaResourceDb);
  }
}
