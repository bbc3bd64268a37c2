/*
 * Builds ObjectBoxTileLocationDb objects whose single BoxStore dependency is deferred behind a
 * Lazy until first use.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxTileLocationDb_Factory implements Provider<ObjectBoxTileLocationDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxTileLocationDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxTileLocationDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxTileLocationDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxTileLocationDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxTileLocationDb(boxStoreLazy);
  }

  @Override
  public ObjectBoxTileLocationDb get() {
    // A new object and a new Lazy are made per call. The store provider is first called when that
    // Lazy is read.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
