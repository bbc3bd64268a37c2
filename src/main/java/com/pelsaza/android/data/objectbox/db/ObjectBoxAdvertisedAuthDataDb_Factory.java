/*
 * Supplies ObjectBoxAdvertisedAuthDataDb objects whose only dependency, the BoxStore, arrives as a
 * Lazy, so fetching it waits until the db first needs it.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxAdvertisedAuthDataDb_Factory implements Provider<ObjectBoxAdvertisedAuthDataDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxAdvertisedAuthDataDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxAdvertisedAuthDataDb get() {
    // DoubleCheck.lazy caches its first provider result, so one returned db keeps using a single
    // store even if the provider would hand out a different one per call.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxAdvertisedAuthDataDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxAdvertisedAuthDataDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxAdvertisedAuthDataDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxAdvertisedAuthDataDb(boxStoreLazy);
  }
}
