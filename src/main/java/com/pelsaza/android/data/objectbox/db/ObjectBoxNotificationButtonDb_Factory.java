package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Creates ObjectBoxNotificationButtonDb objects from a deferred BoxStore and a notification
 * post-action db. The post-action db is fetched from its provider on each get(), while the store
 * waits behind a Lazy until the button db first uses it.
 */
public final class ObjectBoxNotificationButtonDb_Factory implements Provider<ObjectBoxNotificationButtonDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxNotificationPostActionDb> notificationPostActionDbProvider;

  public ObjectBoxNotificationButtonDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxNotificationPostActionDb> notificationPostActionDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.notificationPostActionDbProvider = notificationPostActionDbProvider;
  }

  @Override
  public ObjectBoxNotificationButtonDb get() {
    // The post-action provider runs during this call, so any failure there stops the button db
    // from being built, whereas store failures show up only later.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), notificationPostActionDbProvider.get());
  }

  public static ObjectBoxNotificationButtonDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxNotificationPostActionDb> notificationPostActionDbProvider) {
    return new ObjectBoxNotificationButtonDb_Factory(boxStoreLazyProvider, notificationPostActionDbProvider);
  }

  /**
   * Skips both providers; the caller hands over a ready post-action db and Lazy.
   */
  public static ObjectBoxNotificationButtonDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxNotificationPostActionDb notificationPostActionDb) {
    return new ObjectBoxNotificationButtonDb(boxStoreLazy, notificationPostActionDb);
  }
}
