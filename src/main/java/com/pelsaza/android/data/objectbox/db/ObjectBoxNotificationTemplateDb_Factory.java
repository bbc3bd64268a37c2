/*
 * Builds ObjectBoxNotificationTemplateDb objects from a BoxStore provider. The store is wrapped in
 * a Lazy, so construction stays cheap and the store is fetched on first use.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxNotificationTemplateDb_Factory implements Provider<ObjectBoxNotificationTemplateDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxNotificationTemplateDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxNotificationTemplateDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxNotificationTemplateDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxNotificationTemplateDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxNotificationTemplateDb(boxStoreLazy);
  }

  @Override
  public ObjectBoxNotificationTemplateDb get() {
    // A new Lazy and a new object are made on every call. The underlying store provider is invoked
    // at most once per Lazy, on its first get().
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
