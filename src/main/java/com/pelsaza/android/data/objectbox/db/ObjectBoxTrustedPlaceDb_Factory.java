/*
 * Builds ObjectBoxTrustedPlaceDb objects whose BoxStore dependency is deferred behind a Lazy until
 * first use.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxTrustedPlaceDb_Factory implements Provider<ObjectBoxTrustedPlaceDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxTrustedPlaceDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxTrustedPlaceDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxTrustedPlaceDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxTrustedPlaceDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxTrustedPlaceDb(boxStoreLazy);
  }

  @Override
  public ObjectBoxTrustedPlaceDb get() {
    // Each call creates a new Lazy, and the store provider is not touched until the returned
    // object reads that Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
