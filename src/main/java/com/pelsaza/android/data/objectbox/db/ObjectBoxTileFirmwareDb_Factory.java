/*
 * Builds ObjectBoxTileFirmwareDb objects with a Lazy BoxStore, so the store is fetched only when
 * it is first used. ObjectBoxTileDb takes this type as a dependency.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxTileFirmwareDb_Factory implements Provider<ObjectBoxTileFirmwareDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxTileFirmwareDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxTileFirmwareDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxTileFirmwareDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxTileFirmwareDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxTileFirmwareDb(boxStoreLazy);
  }

  @Override
  public ObjectBoxTileFirmwareDb get() {
    // Each call wraps the store provider in a new Lazy, so instances never share a cached store
    // reference through this class.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
