/*
 * Makes ObjectBoxMediaAssetDb objects, passing the BoxStore as a Lazy so it is resolved on first
 * access.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxMediaAssetDb_Factory implements Provider<ObjectBoxMediaAssetDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxMediaAssetDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxMediaAssetDb get() {
    // The factory itself keeps no instance, so each call builds a new media-asset db with its own
    // Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxMediaAssetDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxMediaAssetDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxMediaAssetDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxMediaAssetDb(boxStoreLazy);
  }
}
