/*
 * Builds ObjectBoxNotificationPostActionDb objects whose only dependency, the BoxStore, arrives
 * wrapped in a Lazy. Building an instance therefore never opens or fetches the store.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxNotificationPostActionDb_Factory implements Provider<ObjectBoxNotificationPostActionDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxNotificationPostActionDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxNotificationPostActionDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxNotificationPostActionDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxNotificationPostActionDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxNotificationPostActionDb(boxStoreLazy);
  }

  @Override
  public ObjectBoxNotificationPostActionDb get() {
    // Each call returns a new object with its own Lazy. The provider is first called only when
    // that object reads the Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
