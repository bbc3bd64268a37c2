/*
 * Builds ObjectBoxNotificationIconDb objects. Each get() call fetches a media resource store from
 * its provider straight away. The BoxStore is handed over as a Lazy, so it is not fetched until
 * the built object first uses it.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxNotificationIconDb_Factory implements Provider<ObjectBoxNotificationIconDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider;

  public ObjectBoxNotificationIconDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.mediaResourceDbProvider = mediaResourceDbProvider;
  }

  public static ObjectBoxNotificationIconDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    return new ObjectBoxNotificationIconDb_Factory(boxStoreLazyProvider, mediaResourceDbProvider);
  }

  public static ObjectBoxNotificationIconDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaResourceDb mediaResourceDb) {
    // This is also the path get() takes, so a caller holding its own Lazy and media store gets an
    // identical construction.
    return new ObjectBoxNotificationIconDb(boxStoreLazy, mediaResourceDb);
  }

  @Override
  public ObjectBoxNotificationIconDb get() {
    // DoubleCheck.lazy defers boxStoreLazyProvider.get() until the first Lazy.get(), then caches
    // that result. Each call here creates a new Lazy, so two built objects do not share a cache.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), mediaResourceDbProvider.get());
  }
}
